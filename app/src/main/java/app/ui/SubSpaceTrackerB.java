/*
 * Reports subscription-space analytics through LiveEventFactory. Each static method names an
 * event, attaches values with putValue and sends it as its last step. The activity message carries
 * a caller-given anchor id and message count. The two new-post events read anchor_id from the
 * current UserService user rather than from a parameter.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

// Tracker helper: emits the subscription space activity message,
// new post click and new post progress events.

public final class SubSpaceTrackerB {

    public static final int DEFAULT_COUNT = 0;

    public static void reportActivityMessage(int count, String actionType, String anchorId, String entrance) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_activity_message");
        // putValue takes its arguments as value then key, the reverse of the usual map order.
        event.putValue(actionType, "action_type");
        event.putValue(anchorId, "anchor_id");
        event.putValue(entrance, "space_show_entrance");
        event.putValue(count, "message_count");
        event.send();
    }

    public static void reportNewPostClick(String postType, String entrance) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_newpost_click");
        event.putValue(postType, "post_type");
        // The current user is dereferenced directly, so a logged-in user must exist before this is
        // called.
        event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUser().getId()), "anchor_id");
        event.putValue(entrance, "space_show_entrance");
        event.send();
    }

    public static void reportNewPostProgress(String clickType, String topicType, String entrance) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_newpost_progress");
        // Progress events always carry post_type "topic", unlike the click event, where the caller
        // chooses it.
        event.putValue("topic", "post_type");
        event.putValue(clickType, "click_type");
        event.putValue(topicType, "topic_type");
        event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUser().getId()), "anchor_id");
        event.putValue(entrance, "space_show_entrance");
        event.send();
    }
}
