/*
 * Waits for the strategy center to finish initializing, then starts an asynchronous registration
 * of its scene key, whose result goes to a register callback for the same key.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

public final class ParamsCheckStateListener implements SceneStateListener2 {

    public final String sceneKey;

    public ParamsCheckStateListener(String str) {
        this.sceneKey = str;
    }

    @Override
    public final void onStateChanged(TTMState ttmState) {
        CashierLogger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ParamsCheckV2Handler#init").append(" ttmStrategyCenterStateChange, state: ").append(ttmState)));
        if (ttmState == TTMState.TTMStateInitFinish) {
            String str = this.sceneKey;
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(str, null, null, new ParamsCheckRegisterCallback(str));
            // Deregistering itself stops later state changes from reaching this listener, so the
            // registration is started only once.
            TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(this);
        }
    }
}
