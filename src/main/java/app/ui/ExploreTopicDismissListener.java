/*
 * Dismiss listener for a recommended-topic bottom sheet. It clears the adapter's isDialogOpen flag
 * and queues a dismiss tracking event for the topic. If the sheet's dismiss state is a
 * SourcedSheetState, its source is reported; otherwise the source is "other". Both branches
 * compute the same time value from the fragment's show fields.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct;
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment;

public final class ExploreTopicDismissListener implements DialogInterface.OnDismissListener {
    public final ExploreTopicAdapter adapterRef;
    public final ExploreCustomTopicStruct topic;
    public final ExploreRecommendTopicBottomSheetFragment sheetFragment;


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 标记：对话框已关闭
        adapterRef.isDialogOpen = false;

        String cacheKey = TuxSheet._pnsPageId;
        // The state object read from the dialog determines which source string is reported.
        SheetDismissState dismissCallback = SheetHelper.getDismissCallback(dialogInterface);

        long showTimestamp = 0L;

        if (dismissCallback instanceof SourcedSheetState) {
            // 从 SourcedSheetState 获取来源
            ExploreTracker tracker = ExploreTracker.INSTANCE;
            Long topicId = topic.getTopicId();
            String topicName = topic.getTopicName();
            // Computed as shownAtMillis plus the realtime elapsed since firstShownRealtime, or
            // plus 0 if that value is not positive. For example, shownAtMillis 1000,
            // firstShownRealtime 5000 and a current realtime of 8000 give 1000 + 3000 = 4000.
            long timestamp = sheetFragment.shownAtMillis
                    + (sheetFragment.firstShownRealtime > 0L
                    ? SystemClock.elapsedRealtime() - sheetFragment.firstShownRealtime : showTimestamp);
            // getRelatedItemsCount supplies the value passed as the event's click type.
            String clickType = topic.getRelatedItemsCount();
            String source = ((SourcedSheetState) dismissCallback).source;
            Runnable trackTask = new TopicDismissEvent(timestamp, topicId, topicName, clickType, source);
            ExploreTracker.runAfterIdle(trackTask);

        } else {
            // 其他类型的关闭，标记为 "other"
            String dismissSource = "other";

            ExploreTracker tracker = ExploreTracker.INSTANCE;
            Long topicId = topic.getTopicId();
            String topicName = topic.getTopicName();
            // Same time formula as the sourced branch, so only the reported source differs.
            long timestamp = sheetFragment.shownAtMillis
                    + (sheetFragment.firstShownRealtime > 0L
                    ? SystemClock.elapsedRealtime() - sheetFragment.firstShownRealtime : showTimestamp);
            String clickType = topic.getRelatedItemsCount();
            String source = dismissSource;
            Runnable trackTask = new TopicDismissEvent(timestamp, topicId, topicName, clickType, source);
            // Like the sourced branch, the event is queued to run after idle rather than sent
            // synchronously.
            ExploreTracker.runAfterIdle(trackTask);
        }
    }

    public ExploreTopicDismissListener(ExploreTopicAdapter adapterRef, ExploreCustomTopicStruct topic, ExploreRecommendTopicBottomSheetFragment sheetFragment) {
        this.adapterRef = adapterRef;
        this.topic = topic;
        this.sheetFragment = sheetFragment;
    }
}
