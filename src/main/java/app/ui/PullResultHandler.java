/*
 * Handles the result of a traffic-tag lookup for a live preview pull. It either continues with a
 * scene-config-driven pull or reports a failure. invoke reads an Integer code and a "traffic_tag"
 * extra, and measures the time since $startTimeRef. With no tag it reports ERR_STARSHIP_STRATEGY.
 * With a tag it resolves a PullSceneConfig from LiveParallelPullCostOpt, the given $sceneConfig
 * and a multidimensional override. It then marks the feed holder as TRAFFIC_CONTROL, and either
 * posts a PullSceneTask or reports ERR_NO_CONFIG. Holder fields are read when invoke runs, not
 * when the handler is built.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveParallelPullCostOpt;
import com.bytedance.android.livesdk.livesetting.linkmic.PullSceneConfig;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullResultHandler extends ArityLambda implements Function1 {
    public final LongHolder $startTimeRef;
    public final LivePreviewPlayerWidget this$0;
    public final LongHolder $costStart;
    public final IntHolder $pullCostOpt;
    public final int $pullMode;
    public final String $multidimensionalKey;
    public final PullSceneConfig $sceneConfig;

    public PullResultHandler(LongHolder longRef, LivePreviewPlayerWidget livePreviewPlayerWidget, LongHolder costStart, IntHolder intRef, int i, String multidimensionalKey, PullSceneConfig pullSceneConfig) {
        // super(1) declares a one-argument function, matching invoke(Object).
        super(1);
        this.$startTimeRef = longRef;
        this.this$0 = livePreviewPlayerWidget;
        this.$costStart = costStart;
        this.$pullCostOpt = intRef;
        this.$pullMode = i;
        this.$multidimensionalKey = multidimensionalKey;
        this.$sceneConfig = pullSceneConfig;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an ExtrasHolder whose data is an Integer or null; null data becomes
        // code 0.
        ExtrasHolder extrasHolder = (ExtrasHolder) o;
        long jUptimeMillis = SystemClock.uptimeMillis();
        IntHolder intRef = new IntHolder();
        Integer num = (Integer) extrasHolder.data;
        intRef.element = num != null ? num.intValue() : 0;
        Map extras = extrasHolder.extras;
        final Object objObj = extras != null ? extras.get("traffic_tag") : null;
        // The duration uses uptimeMillis, which ignores wall-clock changes and does not count deep
        // sleep.
        long jUptimeMillis2 = jUptimeMillis - this.$startTimeRef.element;
        DebugLog.log("ttlive_preview_LivePreviewPlayerWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("result: ").append(objObj).append("   ").append(intRef.element).append("  ,duration:").append(jUptimeMillis2)));
        if (objObj == null) {
            FypWatchReasonHelper fypWatchReasonHelper = FypWatchReasonHelper.INSTANCE;
            PreviewLiveContextData previewContext = this.this$0.getPreviewContext();
            PullErrorCode pullErrorCode = PullErrorCode.ERR_STARSHIP_STRATEGY;
            long j = this.$costStart.element;
            int i = this.$pullCostOpt.element;
            int i3 = intRef.element;
            fypWatchReasonHelper.reportFail(previewContext, pullErrorCode, j, jUptimeMillis2, i, i3, null);
            this.this$0.getFeedHolderVm();
        } else {
            // A pull mode of exactly 1 passes true to getPullSceneConfig; any other mode passes
            // false.
            boolean z = this.$pullMode == 1;
            ObjectHolder<PullSceneConfig> objectRef = new ObjectHolder<>();
            LiveParallelPullCostOpt liveParallelPullCostOpt = LiveParallelPullCostOpt.INSTANCE;
            PullSceneConfig pullSceneConfig = liveParallelPullCostOpt.getPullSceneConfig(z, intRef.element, objObj.toString());
            objectRef.element = pullSceneConfig;
            PullSceneConfig multidimensionalConfig;
            if (pullSceneConfig != null) {
                multidimensionalConfig = liveParallelPullCostOpt.getMultidimensionalConfig(pullSceneConfig, this.$multidimensionalKey);
            } else {
                multidimensionalConfig = null;
            }
            // A traffic-controlled scene config without a matching pull scene config leaves no config
            PullSceneConfig resolvedConfig = null;
            PullSceneConfig sceneConfig = this.$sceneConfig;
            // Resolution order is the multidimensional override, then $sceneConfig, then the
            // lookup by tag. For example, lookup A with override B gives B. Lookup A with no
            // override and $sceneConfig C gives C.
            if (sceneConfig == null || sceneConfig.getTrafficControl() != 1 || objectRef.element != null) {
                if (multidimensionalConfig == null) {
                    resolvedConfig = this.$sceneConfig;
                    if (resolvedConfig == null) {
                        resolvedConfig = objectRef.element;
                    }
                } else {
                    resolvedConfig = multidimensionalConfig;
                }
            }
            // objectRef is the holder handed to PullSceneTask, so it now carries the resolved
            // config rather than the raw lookup result.
            objectRef.element = resolvedConfig;
            FeedLiveViewHolderVM feedHolderVm = this.this$0.getFeedHolderVm();
            if (feedHolderVm != null) {
                // The status is set before branching, so it stays TRAFFIC_CONTROL even when the
                // branch reports a failure.
                feedHolderVm.previewStatus = PreviewStatus.TRAFFIC_CONTROL;
            }
            PullSceneConfig pullSceneConfig2 = objectRef.element;
            // Only enable == 1 counts. Any other value, or a null config, reports ERR_NO_CONFIG
            // together with the tag's string form.
            if (pullSceneConfig2 != null && pullSceneConfig2.getEnable() == 1) {
                // With zero delay the task is still posted, so it runs later on the main thread
                // and not inside this call.
                ThreadDispatchHelper.runOnMainDelayed(0L, new PullSceneTask(this.this$0, this.$costStart, jUptimeMillis2, this.$pullCostOpt, intRef, objObj, objectRef));
            } else {
                FypWatchReasonHelper fypWatchReasonHelper2 = FypWatchReasonHelper.INSTANCE;
                PreviewLiveContextData previewContext2 = this.this$0.getPreviewContext();
                PullErrorCode pullErrorCode2 = PullErrorCode.ERR_NO_CONFIG;
                long j4 = this.$costStart.element;
                int i4 = this.$pullCostOpt.element;
                int i6 = intRef.element;
                String string = objObj.toString();
                fypWatchReasonHelper2.reportFail(previewContext2, pullErrorCode2, j4, jUptimeMillis2, i4, i6, string);
                this.this$0.getFeedHolderVm();
            }
        }
        return Unit.INSTANCE;
    }
}
