/*
 * Holds a shared constant map that turns Boolean.TRUE into "1" and Boolean.FALSE into "0", built
 * with mapOfPairs.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BooleanLabelMap {
    public static final Map<Boolean, String> LABELS = MapUtilsKt.mapOfPairs(new Pair[]{
            new Pair<>(Boolean.TRUE, "1"),
            new Pair<>(Boolean.FALSE, "0")
    });
}
