/*
 * Reacts only to the end of a bridge run for a SubscriptionSession and ignores every other
 * lifecycle callback; on end it passes false to the session's finish callback and tears down the
 * session's event link, which EventJsonForwarder also reads.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter7 extends BridgeCallbackBase {

    public final SubscriptionSession owner;

    public CallbackAdapter7(SubscriptionSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigReady(RenderConfig2 config) {}

    @Override
    public final void onStart() {}

    @Override
    public final void onEvent(BridgeEvent2 event) {}

    @Override
    public final void onTimeout() {}

    @Override
    public final void onError(int code, String errorMsg, String detail) {}

    @Override
    public final void onPause() {}

    @Override
    public final void onRetry() {}

    @Override
    public final void onEnd(BridgeEventEnd end) {
        // The callback receives false before the fields are cleared; once they are null, a
        // repeated onEnd finds nothing to invoke or release.
        Function1 callback = owner.finishCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        // Unregistering stops EventBus17 delivering to the session under its eventKey, and nulling
        // currentEvent makes EventJsonForwarder drop any later event.
        EventBus17.unregister(owner.eventKey, owner);
        BridgeEvent2 bridgeEvent = owner.currentEvent;
        if (bridgeEvent != null) {
            bridgeEvent.release();
        }
        owner.currentEvent = null;
        owner.finishCallback = null;
    }
}
