/*
 * Builds log events for the follow prompt list and reports each user card the first time it
 * scrolls into view. Every event carries the channel id; follow events add the target user id and
 * a button type, and followedUsers records which user ids have already been shown.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashMap;
import java.util.List;

public final class AudienceFollowTracker {
    public final long channelId;
    public FollowPromptEvent promptSource;
    /**
     * Keyed by userId; an entry means its show event was already sent, and each later sighting
     * replaces the stored item.
     */
    public final HashMap<Long, FollowUserItemData> followedUsers;
    public List<FollowUserItemData> items;

    public AudienceFollowTracker(long channelId) {
        this.channelId = channelId;
        this.promptSource = FollowPromptEvent.OTHERS;
        this.followedUsers = new HashMap<>();
        this.items = EmptyList2.INSTANCE;
    }

    public EventLogBuilder createEvent(String event) {
        EventLogBuilder logBuilder = LiveEventFactory.createEvent(event);

        logBuilder.putValue(this.channelId, "channel_id");
        return logBuilder;
    }

    public EventLogBuilder createFollowEvent(String event, FollowUserItemData item) {
        EventLogBuilder logBuilder = createEvent(event);

        logBuilder.putValue(String.valueOf(item.userId), "to_anchor_id");
        // Followed users give following; otherwise followStatus 3 gives follow_back and anything
        // else gives follow, so an unfollowed item with followStatus 3 logs follow_back.
        logBuilder.putValue(item.isFollowed() ? "following"
                : item.followStatus == 3 ? "follow_back"
                        : "follow", "button_type");

        return logBuilder;
    }

    /**
     * 上报可见item的逻辑
     */
    public void reportVisibleItems(RecyclerView.LayoutManager layoutManager,
                                   List<?> dataList) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // 校验
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION
                || firstVisibleItem > lastVisibleItem) {
            // Nothing is reported when no item is laid out or the visible range is inverted.
            return;
        }
        // 循环遍历可见的item
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            Object data = null;
            // A null list leaves data null, so the whole range is skipped without events.
            if (dataList != null) {
                data = ListProtector.get(dataList, i);
            }
            if (data instanceof FollowUserItemData) {
                FollowUserItemData followUserItemData = (FollowUserItemData) data;
                // Only a first sighting sends the show event; if positions 2 to 4 are visible and
                // the user at 3 was seen earlier, events go only for positions 2 and 4.
                if (!this.followedUsers.containsKey(followUserItemData.userId)) {
                    createFollowEvent("follow_prompt_after_cohost_anchor_show", followUserItemData).send();
                }
                this.followedUsers.put(followUserItemData.userId, followUserItemData);
            }
        }
    }
}
