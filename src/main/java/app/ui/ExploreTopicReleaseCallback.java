/*
 * When a cell is released, this callback releases the holder's topicRepository if one is set. The
 * timestamp argument is ignored.
 */
package app.ui;

public final class ExploreTopicReleaseCallback implements CellTrackerHelper {
    public final CustomTopicViewHolder holder;

    @Override
    public final void onRelease(long timestamp) {
        TopicFeedRepo topicRepository = holder.topicRepository;
        if (topicRepository != null) {
            topicRepository.release();
        }
    }

    public ExploreTopicReleaseCallback(CustomTopicViewHolder holder) {
        this.holder = holder;
    }
}
