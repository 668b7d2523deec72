/*
 * Holds one pending action and runs it on the main thread when a NewUserJourneyFinishEvent arrives
 * while this object is registered on the event bus.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DeferredNewUserJourneyTrigger {
    public Function0<Unit> pendingAction = null;

    public DeferredNewUserJourneyTrigger(Object unused) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewUserJourneyFinishEvent(NewUserJourneyFinishEvent event) {
        if (!EventBusHelper.isRegistered(this)) return;
        // Unregistering first makes the trigger one-shot. Clearing pendingAction afterwards
        // releases the action.
        EventBusHelper.unregister(this);
        Function0<Unit> action = this.pendingAction;
        if (action != null) {
            action.invoke();
        }
        this.pendingAction = null;
    }

    public DeferredNewUserJourneyTrigger() {
        this(null);
    }
}
