/*
 * Zero-argument function that returns the same fixed key string on every invoke. Callers that use
 * it as a lookup key all resolve to one shared entry.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExploreSharedVmKeyProvider extends Lambda<Object> implements Function0<Object> {
    public static final int defaultValue = 0;

    static {
        new ExploreSharedVmKeyProvider();
    }

    public ExploreSharedVmKeyProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "explore_feed_shared_vm";
    }
}
