/*
 * Holds one pending action and runs it on the main thread on the first LoginPageCloseEvent or
 * PostRegistrationFinishEvent received while this object is registered on the event bus.
 * pendingAction is cleared afterwards.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DeferredLoginPopupTrigger {
    public Function0<Unit> pendingAction = null;

    public DeferredLoginPopupTrigger(Object unused) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginPageCloseEvent(LoginPageCloseEvent event) {
        // Unregistering before the action runs stops the other event type from firing it a second
        // time. The isRegistered guard turns any late delivery into a no-op.
        if (!EventBusHelper.isRegistered(this)) return;
        EventBusHelper.unregister(this);
        Function0<Unit> action = this.pendingAction;
        if (action != null) {
            action.invoke();
        }
        this.pendingAction = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPostRegistrationFinishEvent(PostRegistrationFinishEvent event) {
        if (!EventBusHelper.isRegistered(this)) return;
        EventBusHelper.unregister(this);
        Function0<Unit> action = this.pendingAction;
        if (action != null) {
            action.invoke();
        }
        this.pendingAction = null;
    }

    public DeferredLoginPopupTrigger() {
        this(null);
    }
}
