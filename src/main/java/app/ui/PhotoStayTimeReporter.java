/*
 * Reports how long a photo feed item was viewed and read, then folds those durations into the
 * shared tracker and resets its per-session timing fields. It runs as a Runnable inside a trace
 * section. The tracker object is shared with whoever created the task, so the reset is visible to
 * later timing. The report is sent only when both durations are non-negative.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.model.PostModeEgressEtData;

import java.util.HashMap;

import kotlin.Pair;

public final class PhotoStayTimeReporter implements Runnable {
    @Override
    public final void run() {
        TraceSection.begin("FeedPhotosViewHolderTimeLogger@e92c.calculateAndReportStayTime$1");
        try {
            calculateAndReportStayTime();
        } catch (Throwable e) {
            // Errors are rethrown unless the filter chooses to swallow them.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceSection.end("FeedPhotosViewHolderTimeLogger@e92c.calculateAndReportStayTime$1");
    }

    public final void calculateAndReportStayTime() {
        long stay = this.stayDuration;
        long read = this.readDuration;

        // A negative duration skips the log call, but the tracker update below still runs.
        if (stay >= 0 && read >= 0) {
            SearchEventLogger2 logger = SearchEventLogger2.INSTANCE;
            Aweme aweme = this.aweme;
            FeedPhotoStayTimeTracker state = this.viewHolderState;
            String pageType = state.pageType;
            // The ratio is read before the reset below sets it to 0.0, so the log carries this
            // session's value.
            double pageStayRatio = state.pageStayRatio;
            double volumeRatio = AudioRouteUtils.getVolumeRatio();

            Pair[] extraInfo = new Pair[7];
            // The three graphic durations are always sent as the string 0.
            extraInfo[0] = new Pair<>("graphic_text_duration", "0");
            extraInfo[1] = new Pair<>("graphic_read_duration", "0");
            extraInfo[2] = new Pair<>("graphic_comment_read_duration", "0");

            FeedParam groupFeedParam = this.viewHolderState.feedParam;
            String aid;
            // A missing feed param or a missing aid becomes an empty string.
            if (groupFeedParam == null || (aid = groupFeedParam.getAid()) == null) {
                aid = "";
            }
            extraInfo[3] = new Pair<>("explore_innerfeed_entrance_group_id", aid);

            FeedParam topicIdFeedParam = this.viewHolderState.feedParam;
            DetailNavArgModel topicIdNavArgModel;
            Long exploreTabId;
            if (topicIdFeedParam != null && (topicIdNavArgModel = topicIdFeedParam.getNavArgModel()) != null) {
                exploreTabId = topicIdNavArgModel.getExploreTabID();
            } else {
                exploreTabId = null;
            }
            // String.valueOf turns a null tab id into the text null; for example, no nav args
            // gives explore_topic_id = null.
            extraInfo[4] = new Pair<>("explore_topic_id", String.valueOf(exploreTabId));

            FeedParam topicFeedParam = this.viewHolderState.feedParam;
            DetailNavArgModel topicNavArgModel;
            String exploreTabName;
            if (topicFeedParam != null && (topicNavArgModel = topicFeedParam.getNavArgModel()) != null) {
                exploreTabName = topicNavArgModel.getExploreTabName();
            } else {
                exploreTabName = null;
            }
            extraInfo[5] = new Pair<>("explore_topic", String.valueOf(exploreTabName));

            FeedParam pageFeedParam = this.viewHolderState.feedParam;
            String fromExplorePage = null;
            if (pageFeedParam != null) {
                DetailNavArgModel pageNavArgModel = pageFeedParam.getNavArgModel();
                if (pageNavArgModel != null) {
                    fromExplorePage = pageNavArgModel.getFromExplorePage();
                }
            }
            extraInfo[6] = new Pair<>("from_explore_page", String.valueOf(fromExplorePage));

            // Passes null for one argument and the extras map unchanged; the seven pairs are
            // handed to _0NwL.LJI as an array.
            SearchEventLogger2.logStayTimeDefault(
                logger,
                aweme,
                stay,
                read,
                pageType,
                pageStayRatio,
                volumeRatio,
                null,
                _0NwL.LJI(extraInfo),
                this.extras,
                0x80
            );
        }

        // Access state from this.viewHolderState
        FeedPhotoStayTimeTracker tracker = this.viewHolderState;
        // The totals accumulate rather than being replaced: with 5000 already stored and a stay of
        // 1200, the total becomes 6200.
        tracker.accumulatedStayTime += stay;
        tracker.accumulatedReadTime += read;
        // A start time of -1, together with isTiming false below, marks the tracker as not timing.
        tracker.lastStartTime = -1L;
        tracker.tempPhotoModeStayDuration = 0L;
        tracker.pageStayRatio = 0.0;
        // The egress data is replaced by a fresh instance rather than cleared in place.
        tracker.egressData = new PostModeEgressEtData(false, null, 0L, 0L, 0L, null, 0, 0xFF);
        tracker.isTiming = false;
    }

    /**
     * All inputs are captured at construction, so run uses the values from when the task was
     * created.
     */
    public PhotoStayTimeReporter(
            long stayDuration,
            long readDuration,
            Aweme aweme,
            FeedPhotoStayTimeTracker viewHolderState,
            HashMap<String, Long> extras
    ) {
        this.stayDuration = stayDuration;
        this.readDuration = readDuration;
        this.aweme = aweme;
        this.viewHolderState = viewHolderState;
        this.extras = extras;
    }

    public final long stayDuration;
    public final long readDuration;
    public final Aweme aweme;
    public final FeedPhotoStayTimeTracker viewHolderState;
    public final HashMap<String, Long> extras;
}
