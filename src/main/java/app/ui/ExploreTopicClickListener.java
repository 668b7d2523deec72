/*
 * Handles a click on a custom topic cell by deferring a tracking event and, when two config flags
 * allow it, preloading that topic's feed. It reads the holder's current topic and the adapter's
 * side, selectedPosition and hasChanged at the moment of the click. If the holder has no topic,
 * the click does nothing.
 */
package app.ui;

import app.lambdas.TopicClickTrackTask;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct;

public final class ExploreTopicClickListener implements ViewClickCallback {
    public final CustomTopicViewHolder holder;
    public final ExploreTopicAdapter adapter;

    public ExploreTopicClickListener(CustomTopicViewHolder holder, ExploreTopicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(View view, String str) {
        final ExploreCustomTopicStruct topic = this.holder.getCurrentTopic();
        // A cell with no bound topic produces no tracking and no preload.
        if (topic == null) {
            return;
        }
        ExploreTracker tracker = ExploreTracker.INSTANCE;
        String topicName = topic.getTopicName();
        // Null names, ids and request ids are sent to tracking as empty strings. The preload below
        // receives the raw, possibly null values.
        if (topicName == null) {
            topicName = "";
        }
        Long topicId = topic.getTopicId();
        String topicIdStr = topicId != null ? topicId.toString() : "";
        // This is the holder's position at click time, which may differ from the position when it
        // was bound.
        int adapterPosition = this.holder.getBindingAdapterPosition();
        ExploreTopicAdapter topicAdapter = this.adapter;
        String side = topicAdapter.side;
        int selectedPosition = topicAdapter.selectedPosition;
        Boolean hasChanged = topicAdapter.hasChanged;
        String requestId = topic.getRequestId();
        if (requestId == null) {
            requestId = "";
        }

        Runnable trackTask = new TopicClickTrackTask(
                topicIdStr,
                topicName,
                adapterPosition,
                side,
                selectedPosition,
                hasChanged,
                requestId,
                0);

        // Tracking is queued until idle, so it does not delay the preload launch below.
        ExploreTracker.runAfterIdle(trackTask);
        CustomTopicViewHolder holder = this.holder;
        // A null view results in a null context being passed to the preload job.
        Context context = view != null ? view.getContext() : null;
        Long topicId2 = topic.getTopicId();
        String topicName2 = topic.getTopicName();
        // Both isEnable and getExplorePrefetchTopicCardEnable must be true. The preload job then
        // runs in a new scope on the IO dispatcher.
        if (ExploreCustomFeedExpHolder.getConfig().isEnable() && ExploreCustomFeedExpHolder.getConfig().getExplorePrefetchTopicCardEnable()) {
            CoroutineLauncher.launch(CoroutineScopeFactory.createScope(AppDispatchers.IO),
                    null, null, new PreloadTopicFeedJob(holder, topicId2, topicName2, context, null), 3);
        }
    }
}
