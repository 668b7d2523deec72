/*
 * Deferred task that, when invoked, reports a RUN_STRATEGY pull event and then pulls the stream
 * with a level config. It does this only if the widget's feed holder view model exists and is on
 * its first load. The elapsed time, scene index and attempt holders are read when the task runs,
 * not when it is built, so later changes to them are reported.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PullSceneConfig;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PullSceneTask extends LambdaBase implements Function0 {
    public final LivePreviewPlayerWidget widget;
    public final ElapsedTime elapsed;
    public final IntHolder attempt;
    public final IntHolder sceneIndex;
    public final long timestamp;
    public final ValueBox<PullSceneConfig> configBox;
    public final Object tag;

    /**
     * Note the order: the first IntHolder becomes sceneIndex and the second becomes attempt.
     */
    public PullSceneTask(LivePreviewPlayerWidget livePreviewPlayerWidget, ElapsedTime elapsedRef, long j, IntHolder intRef, IntHolder intRef2, Object parentConfig, ValueBox<PullSceneConfig> config) {
        super(0);
        this.widget = livePreviewPlayerWidget;
        this.elapsed = elapsedRef;
        this.timestamp = j;
        this.sceneIndex = intRef;
        this.attempt = intRef2;
        this.tag = parentConfig;
        this.configBox = config;
    }

    @Override
    public final Object invoke() {
        FeedLiveViewHolderVM feedHolderVm = widget.getFeedHolderVm();
        // Without a view model, or after the first load, the task reports and pulls nothing.
        if (feedHolderVm != null && feedHolderVm.isFirstLoad) {
            PreviewLiveContextData feedItemState = widget.getFeedItemState();
            PullErrorCode errorCode = PullErrorCode.RUN_STRATEGY;
            long elapsedTime = elapsed.element;
            long timestamp = this.timestamp;
            int currentSceneIndex = sceneIndex.element;
            int currentAttempt = attempt.element;
            // tag must be non-null here, since toString is called on it.
            String config = tag.toString();

            FypWatchReasonHelper.report(feedItemState, errorCode, elapsedTime, timestamp, currentSceneIndex, currentAttempt, config);
            widget.getFeedHolderVm();
            // Uses the config box's value at run time, which may differ from its value when the
            // task was built.
            widget.pullWithLevelConfig(configBox.element);
        }
        return Unit.INSTANCE;
    }
}
