/*
 * Dispatches value changes on the recording screens to one of fourteen static handlers chosen by
 * tag, with target cast to the scene, activity, panel or function that handler needs. The handlers
 * follow a few patterns: registering the target as a child-scene lifecycle callback on a
 * navigation scene, clearing an effect panel's selection, binding a close-recording event to four
 * ActionCallbacks, reacting to the first camera frame, and fixing the enter-animation timestamp
 * used in performance reporting. The frame handlers that post work clear a pendingAddFragment or
 * shouldShowStartupOverlay flag first, so repeated true values post that work once. Tags outside 0
 * to 13 are ignored.
 */
package Y;

import X.CacheSetting;
import X.CameraEventType;
import X.CameraFfdExperiment;
import X.CameraModeConfig;
import X.BackgroundDurationProvider;
import X.CloseRecordingEvent;
import X.ExteriorRecordMode;
import X.LogTag5;
import X.NetworkDowngradeStrategy;
import X.PlayerManager2;
import X.RecordCloseHelper;
import X.SceneLifecycleCallback;
import X.StickerState2;
import X.StringBuilderUtils;
import X.ToolsLog;
import X.ValueObserver;

import android.os.Handler;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordPageScene;
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity;

import tracker.AppTracker;

import kotlin.jvm.functions.Function0;

import app.config.RemoteSettings;

import app.effect.panel.EffectPanelView;

public class RecordSceneObserver implements ValueObserver {
    public final int tag;
    /**
     * Object the chosen handler acts on, and its type must match the tag; for example, tags 3 and
     * 4 need an ExteriorVideoRecordScene and tag 13 a Function0.
     */
    public Object target;

    public RecordSceneObserver(Object obj, int i) {
        this.target = obj;
        this.tag = i;
    }

    /* The tag selects which observer body handles the change. */
    @Override
    public final void onChanged(Object obj) {
        switch (tag) {
            case 0:
                onNavigationSceneChanged((RecordSceneObserver) this, obj);
                return;
            case 1:
                onNavigationSceneReady((RecordSceneObserver) this, obj);
                return;
            case 2:
                clearEffectSelection((RecordSceneObserver) this, obj);
                return;
            case 3:
                onExteriorFrameAvailable((RecordSceneObserver) this, obj);
                return;
            case 4:
                onExteriorCloseEvent((RecordSceneObserver) this, obj);
                return;
            case 5:
                updateEnterAnimTime((RecordSceneObserver) this, obj);
                return;
            case 6:
                onRecordPageFrameAvailable((RecordSceneObserver) this, obj);
                return;
            case 7:
                onVideoRecordFrameAvailable((RecordSceneObserver) this, obj);
                return;
            case 8:
                clearEffectPanelSelection((RecordSceneObserver) this, obj);
                return;
            case 9:
                clearFtcEffectSelection((RecordSceneObserver) this, obj);
                return;
            case 10:
                onTtepCloseEvent((RecordSceneObserver) this, obj);
                return;
            case 11:
                clearTtepEffectSelection((RecordSceneObserver) this, obj);
                return;
            case 12:
                onTtepFrameAvailable((RecordSceneObserver) this, obj);
                return;
            case 13:
                invokeCallback((RecordSceneObserver) this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Registers the target as a child-scene lifecycle callback on each non-null navigation scene
     * delivered, and skips a null value. onNavigationSceneReady does exactly the same, including
     * the false argument.
     */
    public static final void onNavigationSceneChanged(RecordSceneObserver recordSceneObserver, Object obj) {
        NavigationScene navigationScene = (NavigationScene) obj;
        if (navigationScene != null) {
            navigationScene.registerChildSceneLifecycleCallbacks((SceneLifecycleCallback) recordSceneObserver.target, false);
        }
    }

    public static final void onNavigationSceneReady(RecordSceneObserver recordSceneObserver, Object obj) {
        NavigationScene navigationScene = (NavigationScene) obj;
        if (navigationScene != null) {
            navigationScene.registerChildSceneLifecycleCallbacks((SceneLifecycleCallback) recordSceneObserver.target, false);
        }
    }

    /**
     * Ignores the observed value; any change clears the panel's selection.
     */
    public static final void clearEffectSelection(RecordSceneObserver recordSceneObserver, Object obj) {
        ((EffectPanelView) recordSceneObserver.target).clearSelection();
    }

    /**
     * On a true frame event while an add is still pending, clears the flag and then posts the add
     * to the scene's handler. The add runs on a later turn of that handler's loop, and later true
     * values do not post it again. A false value, or a flag already cleared, does nothing.
     */
    public static final void onExteriorFrameAvailable(RecordSceneObserver recordSceneObserver, Object obj) {
        ExteriorVideoRecordScene exteriorVideoRecordScene = (ExteriorVideoRecordScene) recordSceneObserver.target;
        Boolean bool = (Boolean) obj;
        exteriorVideoRecordScene.getClass();
        if (bool.booleanValue() && exteriorVideoRecordScene.pendingAddFragment) {
            exteriorVideoRecordScene.pendingAddFragment = false;
            ToolsLog.debug(ExteriorRecordMode.DEFAULT, "JSBVideoRecordScene => addFragment by getFrameAvailableEvent");
            exteriorVideoRecordScene.handler.post(new DelayedRunnable(exteriorVideoRecordScene, 86));
        }
    }

    /**
     * Hands the close event to RecordCloseHelper together with four ActionCallbacks bound to the
     * scene with tags 3 to 6; bind decides which of them runs.
     */
    public static final void onExteriorCloseEvent(RecordSceneObserver recordSceneObserver, Object obj) {
        ExteriorVideoRecordScene exteriorVideoRecordScene = (ExteriorVideoRecordScene) recordSceneObserver.target;
        CloseRecordingEvent closeRecordingEvent = (CloseRecordingEvent) obj;
        RecordCloseHelper.bind(exteriorVideoRecordScene.requireAppCompatActivity(), closeRecordingEvent, new ActionCallback(exteriorVideoRecordScene, 3), new ActionCallback(exteriorVideoRecordScene, 4), new ActionCallback(exteriorVideoRecordScene, 5), new ActionCallback(exteriorVideoRecordScene, 6));
    }

    /**
     * On true, records when the enter animation completed and may correct that time for time spent
     * in the background. It can then open the camera, and finally it reports shoot performance
     * with the camera component's current state.
     */
    public static final void updateEnterAnimTime(RecordSceneObserver recordSceneObserver, Object obj) {
        if ((Boolean) obj) {
            long timeStamp;
            RecordPageScene recordPageScene = (RecordPageScene) recordSceneObserver.target;
            // With launch metrics on, the record-state dispatcher's latest timestamp is preferred,
            // falling back to the current time when it is not positive. For example, 5000 stays
            // 5000, while 0 becomes the current time.
            if ((Boolean) CacheSetting.enableLaunchMetrics.getValue()) {
                Long latestTimestamp = recordPageScene.getRecordStateDispatch2().latestTimestamp;
                timeStamp = latestTimestamp.longValue() > 0L ? latestTimestamp.longValue() : System.currentTimeMillis();
            } else {
                timeStamp = System.currentTimeMillis();
            }
            recordPageScene.onStartTime = timeStamp;
            ToolsLog.log("BackgroundDurationTracker",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("Original enterAnimCplMillis = ").append(recordPageScene.onStartTime)));
            // Subtracts the last background duration so that time in the background is not
            // counted. For example, an onStartTime of 5000 with 1200 ms in the background becomes
            // 3800. A missing tracker counts as 0, which leaves the value unchanged.
            if (CameraFfdExperiment.isEnabled()) {
                BackgroundDurationProvider backgroundDurationTracker = recordPageScene.backgroundDurationTracker;
                long lastBackgroundDuration = backgroundDurationTracker != null ? backgroundDurationTracker.getLastBackgroundDuration() : 0L;
                ToolsLog.log("BackgroundDurationTracker",
                        StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("CameraFfdMiscalculationCorrectionExp enabled, lastBackgroundDuration = ").append(lastBackgroundDuration)));
                if (lastBackgroundDuration > 0L) {
                    recordPageScene.onStartTime -= lastBackgroundDuration;
                    ToolsLog.log("BackgroundDurationTracker",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Corrected enterAnimCplMillis = ")
                            .append(recordPageScene.onStartTime).append(" (subtracted ").append(lastBackgroundDuration).append(" ms)")));
                }
            }
            // Only camera mode 2 opens the camera here, using the default cert and false.
            if (CameraModeConfig.getMode() == 2) {
                recordPageScene.openCamera(CameraModeConfig.defaultCert, false);
            }
            // Runs last, after onStartTime has been set and corrected.
            recordPageScene.reportShootPerformance((StickerState2) recordPageScene.getCameraApiComponent().stateLiveData().getValue());
        }
    }

    /**
     * On true, announces CAMERA_FRAME_AVAILABLE through the record-state dispatcher. It then
     * cancels pending NetworkDowngradeStrategy work when exitCameraFirstFrame allows, may release
     * the player, and handles the startup overlay once.
     */
    public static final void onRecordPageFrameAvailable(RecordSceneObserver recordSceneObserver, Object obj) {
        if ((Boolean) obj) {
            ((RecordPageScene) recordSceneObserver.target).getRecordStateDispatch2().dispatch(CameraEventType.CAMERA_FRAME_AVAILABLE);
            ToolsLog.info(LogTag5.DEFAULT, "NetworkDowngradeStrategy firstFrameAvailable");
            // removeCallbacksAndMessages(null) drops every callback and message queued on that
            // shared handler, not only ones posted from here.
            if (NetworkDowngradeStrategy.exitCameraFirstFrame()) {
                ((Handler) NetworkDowngradeStrategy.handler.getValue()).removeCallbacksAndMessages(null);
            }
            // Level 3 releases the current player once the first frame is shown
            if (((Number) RemoteSettings.level.getValue()).intValue() == 3) {
                PlayerManager2.currentPlayer().release();
            }
            RecordPageScene recordPageScene2 = (RecordPageScene) recordSceneObserver.target;
            // The flag is cleared before posting, so a later true value neither posts the overlay
            // work again nor flushes the tracker again.
            if (recordPageScene2.shouldShowStartupOverlay) {
                recordPageScene2.shouldShowStartupOverlay = false;
                recordPageScene2.handler.post(new DelayedRunnable(recordPageScene2, 95));
                AppTracker.INSTANCE.recordService().flush();
            }
        }
    }

    /**
     * Mirrors onRecordPageFrameAvailable for VideoRecordNewScene. It dispatches the frame event on
     * the lifecycle bus and applies the same network-downgrade and player-release steps. It then
     * posts the pending fragment add once through safeHandler and flushes the tracker with it.
     */
    public static final void onVideoRecordFrameAvailable(RecordSceneObserver recordSceneObserver, Object obj) {
        VideoRecordNewScene videoRecordNewScene = (VideoRecordNewScene) recordSceneObserver.target;
        Boolean bool = (Boolean) obj;
        videoRecordNewScene.getClass();
        if (bool.booleanValue()) {
            videoRecordNewScene.lifecycleEventBus.dispatch(CameraEventType.CAMERA_FRAME_AVAILABLE);
            LogTag5 logTag5 = LogTag5.DEFAULT;
            ToolsLog.info(logTag5, "NetworkDowngradeStrategy firstFrameAvailable");
            if (NetworkDowngradeStrategy.exitCameraFirstFrame()) {
                ((Handler) NetworkDowngradeStrategy.handler.getValue()).removeCallbacksAndMessages(null);
            }
            // Same level 3 rule as onRecordPageFrameAvailable: the current player is released on
            // every true frame event.
            if (((Number) RemoteSettings.level.getValue()).intValue() == 3) {
                PlayerManager2.currentPlayer().release();
            }
            if (videoRecordNewScene.pendingAddFragment) {
                videoRecordNewScene.pendingAddFragment = false;
                ToolsLog.debug(logTag5, "VideoRecordNewScene => addFragment by getFrameAvailableEvent");
                videoRecordNewScene.safeHandler.post(new DelayedRunnable(videoRecordNewScene, 98));
                AppTracker.INSTANCE.recordService().flush();
            }
        }
    }

    /**
     * Ignores the observed value and clears the panel's selection, the same as tag 2.
     */
    public static final void clearEffectPanelSelection(RecordSceneObserver recordSceneObserver, Object obj) {
        ((EffectPanelView) recordSceneObserver.target).clearSelection();
    }

    /**
     * Ignores the observed value and clears the selection of the effect panel held in target.
     */
    public static final void clearFtcEffectSelection(RecordSceneObserver recordSceneObserver, Object obj) {
        EffectPanelView effectPanelView = (EffectPanelView) recordSceneObserver.target;
        String str = FTCVideoRecordNewActivity._pnsPageId;
        effectPanelView.clearSelection();
    }

    /**
     * Works like onExteriorCloseEvent, but the activity itself is both the context for bind and
     * the owner of the four ActionCallbacks, tagged 34 to 37.
     */
    public static final void onTtepCloseEvent(RecordSceneObserver recordSceneObserver, Object obj) {
        TTEPEffectPreviewActivity tTEPEffectPreviewActivity = (TTEPEffectPreviewActivity) recordSceneObserver.target;
        CloseRecordingEvent closeRecordingEvent = (CloseRecordingEvent) obj;
        String str = TTEPEffectPreviewActivity._pnsPageId;
        tTEPEffectPreviewActivity.getClass();
        RecordCloseHelper.bind(tTEPEffectPreviewActivity, closeRecordingEvent, new ActionCallback(tTEPEffectPreviewActivity, 34), new ActionCallback(tTEPEffectPreviewActivity, 35), new ActionCallback(tTEPEffectPreviewActivity, 36), new ActionCallback(tTEPEffectPreviewActivity, 37));
    }

    /**
     * Clears the effect panel's selection whatever value arrives.
     */
    public static final void clearTtepEffectSelection(RecordSceneObserver recordSceneObserver, Object obj) {
        EffectPanelView effectPanelView = (EffectPanelView) recordSceneObserver.target;
        String str = TTEPEffectPreviewActivity._pnsPageId;
        effectPanelView.clearSelection();
    }

    /**
     * On true while an add is pending, clears pendingAddFragment and posts the add to the
     * activity's handler once; later true values do nothing. Unlike the record scenes, no tracker
     * flush follows.
     */
    public static final void onTtepFrameAvailable(RecordSceneObserver recordSceneObserver, Object obj) {
        TTEPEffectPreviewActivity tTEPEffectPreviewActivity2 = (TTEPEffectPreviewActivity) recordSceneObserver.target;
        Boolean bool = (Boolean) obj;
        String str = TTEPEffectPreviewActivity._pnsPageId;
        tTEPEffectPreviewActivity2.getClass();
        if (bool.booleanValue() && tTEPEffectPreviewActivity2.pendingAddFragment) {
            tTEPEffectPreviewActivity2.pendingAddFragment = false;
            ToolsLog.debug("TTEPEffectPreviewActivity => addFragment by getFrameAvailableEvent");
            tTEPEffectPreviewActivity2.handler.post(new DelayedRunnable((Object) tTEPEffectPreviewActivity2, 202));
        }
    }

    /**
     * Runs the stored Function0 on every change and ignores the value itself.
     */
    public static final void invokeCallback(RecordSceneObserver recordSceneObserver, Object obj) {
        ((Function0) recordSceneObserver.target).invoke();
    }
}
