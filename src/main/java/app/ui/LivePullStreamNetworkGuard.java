/*
 * Tracks active block scene ids and keeps a host network-control config registered while any scene
 * is active and the network tested weak when a scene was added. Scene 1 is driven by
 * PullStreamStatusListener as streams start and stop pulling. Scene 2 is driven by preview-card
 * events in applyTune. The static sets and the volatile flags are the shared state. addBlockScene
 * registers control at most once until removeBlockScene drops the last scene and unregisters it.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.networkctrl.LiveNetworkCtrlSetting;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

public final class LivePullStreamNetworkGuard implements TuneScene {
    public static final LivePullStreamNetworkGuard instance = new LivePullStreamNetworkGuard();
    public static volatile boolean isPullStream;
    public static volatile boolean isNetworkControlled;
    /**
     * Stream ids that PullStreamStatusListener has reported as pulling.
     */
    public static final ConcurrentKeySet<String> pullStreams = new ConcurrentKeySet<>();
    public static final ConcurrentKeySet<Integer> blockScenes = new ConcurrentKeySet<>();

    static {
        PullStreamStatusListener pullStreamStatusListener = new PullStreamStatusListener();
        // The listener is attached only if the setting is enabled when the class initialises.
        // Turning the setting on later does not attach it.
        if (LiveNetworkCtrlSetting.INSTANCE.value().getEnable()) {
            IPullStreamService iPullStreamService = ServiceLocator.getService(IPullStreamService.class);
            if (iPullStreamService != null) {
                iPullStreamService.JF2(pullStreamStatusListener);
            }
        }
    }

    @Override
    public final boolean enable() {
        return LiveNetworkCtrlSetting.INSTANCE.value().getEnable();
    }

    public static void addBlockScene(int blockScene) {
        blockScenes.add(Integer.valueOf(blockScene));
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("addBlockScene blockScene = ").append(blockScene));
        // Right after an add the set is non-empty, so this mainly returns when control is already
        // on, which avoids a second registration.
        if (blockScenes.size() <= 0 || isNetworkControlled) {
            return;
        }
        int networkState = ServiceLocator.getService(IHostNetwork.class).getNetworkState();
        Object decisionValue = ((DecisionValueProvider) ServiceLocator.getService(ILiveDecisionService.class)).getFeatureValue("live_network_state", "default", "default");
        LiveNetworkState liveNetworkState = decisionValue instanceof LiveNetworkState ? (LiveNetworkState) decisionValue : null;
        // A missing decision value, or one of another type, counts as quality 0.
        int liveNetworkQuality = liveNetworkState != null ? liveNetworkState.liveNetworkQuality : 0;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("checkWeakNetwork effectiveConnectionType = ").append(networkState).append(" liveNetworkQuality = ").append(liveNetworkQuality));
        LiveNetworkCtrlSetting liveNetworkCtrlSetting = LiveNetworkCtrlSetting.INSTANCE;
        // Network control is only registered when both signals are at or below their thresholds
        if (networkState <= liveNetworkCtrlSetting.value().getThresholdTtnetNetworkType()
                && liveNetworkQuality <= liveNetworkCtrlSetting.value().getThresholdLiveNetworkStateV2()) {
            IHostNetwork iHostNetwork = ServiceLocator.getService(IHostNetwork.class);
            if (iHostNetwork != null) {
                iHostNetwork.registerNetworkControl("biz_live_inner_feed_pull_stream", liveNetworkCtrlSetting.value().getNetworkCtrlConfig());
            }
            // The flag is set only inside the threshold branch. A later add therefore repeats the
            // weak-network check until control has been turned on.
            isNetworkControlled = true;
        }
    }

    public static void removeBlockScene(int blockScene) {
        blockScenes.remove(Integer.valueOf(blockScene));
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("removeBlockScene blockScene = ").append(blockScene));
        // Control is released only when no scene remains. Removing one of two active scenes keeps
        // it on.
        if (blockScenes.size() == 0 && isNetworkControlled) {
            IHostNetwork iHostNetwork = ServiceLocator.getService(IHostNetwork.class);
            if (iHostNetwork != null) {
                iHostNetwork.unRegisterNetworkControl("biz_live_inner_feed_pull_stream");
            }
            isNetworkControlled = false;
        }
    }

    @Override
    public final void applyTune(PreviewCardEvent previewCardEvent) {
        // ENTER_INNER_FLOW_ROOM adds scene 2 and INNER_ROOM_SHOW removes it. Every other event is
        // ignored.
        switch (previewCardEvent) {
            case ENTER_INNER_FLOW_ROOM:
                addBlockScene(2);
                return;
            case INNER_ROOM_SHOW:
                removeBlockScene(2);
                break;
            default:
                break;
        }
    }
}
