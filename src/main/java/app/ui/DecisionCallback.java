/*
 * Relays decision events to a NotifyStrategy. onStart finishes it as successful with no message,
 * onError finishes it as failed with the failure's message, and onMessage passes the item to
 * handleMessage and then logs it; the other two events do nothing.
 */
package app.ui;

public final class DecisionCallback implements StrategyCenterListener {
    public final NotifyStrategy strategy;

    public DecisionCallback(AbstractStrategy2 strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onSceneResult(PSPScene pspScene, CallResult callResult) {

    }

    @Override
    public void onStart() {
        strategy.finish(null, true);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(String tag, FailResult failResult) {
        // failResult must be non-null, because its message is read directly.
        strategy.finish(failResult.message, false);

    }

    @Override
    public void onMessage(KeyValuePair3 item) {
        strategy.handleMessage(item);

        // Logging happens after handleMessage, so it runs only if handling returns normally.
        Logger26.log("LiveNotifyService", item.toString());
    }
}
