/*
 * A zero-argument Kotlin function (arity 0 passed to super) whose invoke returns the same fixed
 * key string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExploreSharedVmKeyProvider2 extends Lambda<String> implements Function0<String> {
    public ExploreSharedVmKeyProvider2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "explore_feed_shared_vm";
    }
}
