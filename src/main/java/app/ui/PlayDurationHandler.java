/*
 * Callback for play-duration events on a QuickShareButtonAssem. It rounds the reported position
 * up, passes it to the view model as a CompleteTimesUpdater, then reads completeTimes and the
 * video length to compute total seconds watched. When that total equals the configured trigger in
 * whole seconds, it logs the figures and calls triggerQuickShare with a watch_<n>s reason. A null
 * duration does nothing, and the result is always Unit.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayDurationHandler extends LambdaBase implements Function2 {

    public PlayDurationHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object duration) {
        QuickShareButtonAssem quickShareAssem = (QuickShareButtonAssem) obj;
        Double d = (Double) duration;
        // A null duration event is ignored; no state change and no trigger happen.
        if (d != null) {
            double doubleValue = d.doubleValue();
            // Rounds up, so a position of 3.2 becomes 4 and 4.0 stays 4.
            int ceil = (int) Math.ceil(doubleValue);
            QuickShareConfigHolder quickShareConfigHolder = QuickShareConfigHolder.INSTANCE;
            quickShareConfigHolder.getClass();
            int playTimeTrigger = QuickShareConfigHolder.getConfig().playTimeTrigger;
            // A missing or non-positive config value falls back to 16000, which the division below
            // turns into 16 seconds.
            if (playTimeTrigger <= 0) {
                playTimeTrigger = 16000;
            }
            // Integer division drops the remainder, so 16500 also gives 16.
            int triggerSeconds = playTimeTrigger / 1000;
            AssemViewModel viewModel = quickShareAssem.getViewModel();
            viewModel.getClass();
            // The rounded-up position goes to the view model as a state reducer.
            viewModel.setState(new CompleteTimesUpdater(ceil));
            int completeTimes = ((QuickShareState) quickShareAssem.getViewModel().getState()).completeTimes;
            ItemHolder5<VideoItemParams> itemHolder5 = quickShareAssem.itemHolder;
            // Seconds watched over all completed loops plus the current position
            int awemeDuration = (int) (float) Math.ceil(((VideoItemParams) (itemHolder5 != null ? itemHolder5.params : null)).getAweme().getVideo().getDuration() / 1000.0f) * completeTimes + ceil;
            // Exact match only. Example: a 6000 video length gives 6, and with completeTimes 2 and
            // position 4 that is 6*2+4 = 16, which fires for the default trigger; a position that
            // jumps past 16 never fires.
            if (awemeDuration == triggerSeconds) {
                StringBuilder builder = StringBuilderUtils.newBuilder().append("playGetDurationEvent  current=").append(ceil).append("  trigger=").append(triggerSeconds).append(" currentCompleteTimes=").append(completeTimes).append("  calDuration=");
                builder.append(awemeDuration);
                QuickShareLogger.info("QuickShareAssem", StringBuilderUtils.build(builder));
                // The second log line describes the current item params through
                // QuickShareButtonAssem.describe.
                StringBuilder builder2 = StringBuilderUtils.newBuilder().append("handlePlayDurationNs ");
                ItemHolder5<VideoItemParams> itemHolder52 = quickShareAssem.itemHolder;
                QuickShareLogger.info("QuickShareAssem", StringBuilderUtils.build(builder2.append(QuickShareButtonAssem.describe((VideoItemParams) (itemHolder52 != null ? itemHolder52.params : null)))));
                ItemHolder5<VideoItemParams> itemHolder53 = quickShareAssem.itemHolder;
                VideoItemParams videoItemParams = (VideoItemParams) (itemHolder53 != null ? itemHolder53.params : null);
                // The reason string is built from the trigger, e.g. watch_16s for the default.
                StringBuilder builder3 = StringBuilderUtils.newBuilder().append("watch_").append(triggerSeconds).append('s');
                quickShareAssem.triggerQuickShare(videoItemParams, StringBuilderUtils.build(builder3), null);
            }
        }
        return Unit.INSTANCE;
    }
}
