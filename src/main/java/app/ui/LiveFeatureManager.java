/*
 * Keeps one long-lived instance per feature kind and merges incoming values into it through
 * applyFeatureChange. Updates for most kinds are forwarded to mainHandler's thread when called
 * from elsewhere. On the handling thread the method collects any scene paths, computes the scene
 * diff, copies the new values, and then records changes on the session held by listener. A scene
 * change also drops two cached entries from the session's command-center params. Both mainHandler
 * and listener are assigned from outside and may be null.
 */
package app.ui;

import Y.ARunnableS60S0300000_20;

import android.os.Handler;

import java.util.HashMap;
import java.util.List;

/**
 * 特征管理器
 * 管理多种 Feature 的更新，并在场景变化时通知会话。
 */
public class LiveFeatureManager {

    /**
     * While null, every update runs directly on the calling thread.
     */
    public Handler mainHandler;
    /**
     * While null, features are still updated but nothing is recorded on a session.
     */
    public SessionHolder2 listener;

    public final BasicFeature streamFeature = new BasicFeature();
    public final DeviceFeature deviceFeature = new DeviceFeature();
    public final PerformanceFeature performanceFeature = new PerformanceFeature();
    public final LiveFeature2 liveFeature = new LiveFeature2();
    public final StreamFeatureState renderFeature = new StreamFeatureState();
    public SpeedTestResult sceneFeature = new SpeedTestResult();
    public NetworkProbeFeature statusFeature = new NetworkProbeFeature();
    public final SimulcastConfig2 pullFeature = new SimulcastConfig2();
    public final SubscribeConfig4 networkFeature = new SubscribeConfig4();
    public final BmfFeature pushFeature = new BmfFeature();
    public final StatusEvent4 resolutionFeature = new StatusEvent4();
    public final GpuTurboStatus policyFeature = new GpuTurboStatus();
    public final ForceDowngradeFeature forceDowngradeFeature = new ForceDowngradeFeature();
    public final CustomParams subscribeFeature = new CustomParams();
    public final ChannelEncodeTable regionFeature = new ChannelEncodeTable();
    public final LinkmicLayoutParams scenePathFeature = new LinkmicLayoutParams();
    public final LinkmicPerfStrategy statsFeature = new LinkmicPerfStrategy();

    // ====================================================
    //  特征更新
    // ====================================================

    public final void applyPerformance(PerformanceFeature feature) {
        // Goes through applyFeatureChange, so it may be posted to mainHandler instead of applied
        // at once.
        applyFeatureChange(performanceFeature, feature);
    }

    /**
     * 应用特征变化，处理线程切换和监听通知
     */
    public final void applyFeatureChange(Feature2 oldFeature, Feature2 newFeature) {
        // 特殊特征直接在当前线程更新
        if (!(oldFeature instanceof LinkmicPerfStrategy)
                && !(oldFeature instanceof LinkmicLayoutParams)) {
            // Layout and perf-strategy features skip this check and update on the calling thread.
            // For every other feature, when the caller is not on mainHandler's looper thread, the
            // work goes to mainHandler and this call changes nothing.
            if (mainHandler != null && mainHandler.getLooper().getThread() != Thread.currentThread()) {
                // 切换到 handler 所在线程更新
                ViewUtils5.postRunnable(mainHandler, new ARunnableS60S0300000_20(
                        oldFeature, newFeature, this, 34));
                return;
            }
        }

        // A null on either side skips the update and all notifications.
        if (oldFeature != null && newFeature != null) {
            List<String> scenePaths = null;
            // Only features implementing ScenePathProvider contribute paths, and they are gathered
            // while the old values are still intact.
            if (oldFeature instanceof ScenePathProvider) {
                scenePaths = ((ScenePathProvider) oldFeature).getPaths(newFeature);
            }

            // This must run before copyFrom; for LiveFeature2, copying first would make both
            // scenes equal and always yield null.
            LiveScene2 changeScene = oldFeature.diffScene(newFeature);

            oldFeature.copyFrom(newFeature);

            // scene_changed is recorded before the removals; removing a key that is absent has no
            // effect.
            if (changeScene != null && listener != null) {
                listener.session.recordChange("scene_changed");
                CommandCenter center = listener.session.commandCenter;
                HashMap<String, EventParams> params = center.params;
                params.remove("resolution_strategy");
                params.remove("subscribeRemoteStream");
            }

            // Each path is recorded separately after any scene_changed entry; a null or empty list
            // records nothing.
            if (listener != null && scenePaths != null && scenePaths.size() > 0) {
                for (String path : scenePaths) {
                    listener.session.recordChange(path);
                }
            }
        }
    }
}
