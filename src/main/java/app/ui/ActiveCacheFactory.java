/*
 * Zero-argument function that returns a new empty CopyOnWriteArrayList of LiveAwemeEntry on each
 * call. LiveAwemeCache passes it to LazyFactory2.create for activeLiveCards.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class ActiveCacheFactory extends LambdaBase implements Function0<CopyOnWriteArrayList<LiveAwemeEntry>> {

    public ActiveCacheFactory() {
        super(0);
    }

    @Override
    public final CopyOnWriteArrayList<LiveAwemeEntry> invoke() {
        return new CopyOnWriteArrayList();
    }
}
