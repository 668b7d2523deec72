/*
 * Wraps the pair in a PlayerError2 with a new empty LinkedHashSet, then attaches the wrapper to
 * that same pair.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.Pair;

import tracing.PlayerError2;

public final class CacheResultFactory {
    public static TraceableObserver create(Pair pair) {
        return new PlayerError2<>(pair, new LinkedHashSet<>()).attachTo(pair);
    }
}
