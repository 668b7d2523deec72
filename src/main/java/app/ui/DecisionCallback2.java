/*
 * Listener registered by AbstractStrategy2.requestDecision. Only onMessage acts: it passes the
 * payload's data to the owner's parseResponse when that data is a String, and passes null
 * otherwise, which parseResponse reports as onError(1).
 */
package app.ui;

public final class DecisionCallback2 implements StrategyCenterListener {
    public final AbstractStrategy2 owner;

    public DecisionCallback2(AbstractStrategy2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSceneResult(PSPScene psnScene, CallResult callResult) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(String tag, FailResult failResult) {

    }

    @Override
    public void onMessage(KeyValuePair3 item) {
        StrategyPayload payload = item.payload;
        owner.parseResponse(payload != null ? (payload.data instanceof String ? (String) payload.data : null) : null);
    }
}
