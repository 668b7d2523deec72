/*
 * Action that attaches activity lifecycle callbacks to an order's application and starts a
 * background listening block. It returns the order unchanged, so the chain continues at once
 * without waiting for the block.
 */
package app.ui;

import android.app.Application;

public final class ActivityUpdateListenAction implements Action {
    public final ActivityCallbacks callbacks;
    public final IapChannel activityProvider;
    public final IapConfig config;

    public ActivityUpdateListenAction(IapChannel iapChannel, IapConfig iapConfig) {
        this.activityProvider = iapChannel;
        this.config = iapConfig;
        this.callbacks = new ActivityCallbacks(this);
    }

    @Override
    public String getName() {
        return "listen_to_activity_update";
    }

    @Override
    public Object perform(Object obj, CoroutineContinuation continuation) {
        IapOrder iapOrder = (IapOrder) obj;
        Application application = iapOrder.request.getActivity().getApplication();
        this.callbacks.order = iapOrder;
        // Unregistering first keeps the same callbacks object from being registered twice when
        // perform runs again, which would deliver each lifecycle event twice.
        application.unregisterActivityLifecycleCallbacks(this.callbacks);
        application.registerActivityLifecycleCallbacks(this.callbacks);
        CoroutineLauncher6.launch(ScopedLauncher.scope, null, null, new ActivityListenBlock(application, this.callbacks, this, iapOrder, null), 3);
        return iapOrder;
    }
}
