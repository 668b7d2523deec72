/*
 * Task posted by LifecycleCache.register. It builds a LifecycleCacheRegistrar for the captured
 * lifecycle and key and runs it through LifecycleUtils4 with the owner and ActivityAction.MAIN.
 * The lifecycle is read when register runs, not when this task runs.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleRegistration extends Lambda implements Function0 {
    public final LifecycleOwner $owner;
    public final Lifecycle $lifecycle;
    public final String $key;

    public LifecycleRegistration(LifecycleOwner owner, Lifecycle lifecycle, String key) {
        this.$owner = owner;
        this.$lifecycle = lifecycle;
        this.$key = key;
        super(0);
    }

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.$owner;
        LifecycleCacheRegistrar function0 = new LifecycleCacheRegistrar(this.$lifecycle, this.$key);
        LifecycleUtils4.runWithLifecycle(owner, ActivityAction.MAIN, function0);
        return Unit.INSTANCE;
    }
}
