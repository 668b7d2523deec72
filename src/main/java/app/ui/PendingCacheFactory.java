/*
 * Zero-argument function that returns a new empty CopyOnWriteArrayList of LiveAwemeEntry on each
 * call. LiveAwemeCache passes it to LazyFactory2.create for pendingLiveCards, the list that all
 * its methods use.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class PendingCacheFactory extends LambdaBase implements Function0<CopyOnWriteArrayList<LiveAwemeEntry>> {

    public PendingCacheFactory() {
        super(0);
    }

    @Override
    public final CopyOnWriteArrayList<LiveAwemeEntry> invoke() {
        return new CopyOnWriteArrayList();
    }
}
