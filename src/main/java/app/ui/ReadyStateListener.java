/*
 * Reacts to strategy center state changes for one DynamicFeatureManager: when initialization or a
 * scene data update finishes and the manager has no scene yet, it starts asynchronous registration
 * of the realtime feature scene with an empty list, and the callback stores the registered scene.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.ArrayList;

public final class ReadyStateListener implements SceneStateListener {
    public final DynamicFeatureManager owner;

    public ReadyStateListener(DynamicFeatureManager dynamicFeatureManager) {
        this.owner = dynamicFeatureManager;
    }

    @Override // app.ui.SceneStateListener
    public final void onStateChanged(TTMState tTMState) {
        if (tTMState == TTMState.TTMStateInitFinish) {
            DynamicFeatureManager dynamicFeatureManager = this.owner;
            if (dynamicFeatureManager.scene == null) {
                TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("feed_realtime_feature_producer", new ArrayList(), null, new SceneRegisterCallback(dynamicFeatureManager));
                return;
            }
            return;
        }
        // Applies the same check to data updates; if two registrations both succeed, the callback
        // deregisters the extra scene.
        if (tTMState == TTMState.TTMStateSceneDataUpdateFinish) {
            DynamicFeatureManager dynamicFeatureManager2 = this.owner;
            if (dynamicFeatureManager2.scene == null) {
                TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("feed_realtime_feature_producer", new ArrayList(), null, new SceneRegisterCallback(dynamicFeatureManager2));
            }
        }
    }
}
