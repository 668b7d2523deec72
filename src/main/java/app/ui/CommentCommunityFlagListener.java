/*
 * Reacts to a switch toggle by writing the new community-flag filter state into the comment switch
 * settings and then sending an analytics event about the change. The event carries the current
 * user id, whether the sheet belongs to the anchor or an admin, the room id, the sheet's
 * first-view flag, the trigger given at construction and the new status. When settings is null,
 * the toggle changes nothing and no event is sent.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.adminsetting.LiveCommentFlagFilterFragmentSheet;
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class CommentCommunityFlagListener implements CompoundButton.OnCheckedChangeListener {

    public CommentCommunityFlagListener(
            CommentSwitchSettings settings, LiveCommentFlagFilterFragmentSheet outer,
            Long trigger, long[] ids) {
        this.settings = settings;
        this.outer = outer;
        this.trigger = trigger;
    }

    public final CommentSwitchSettings settings;

    public final LiveCommentFlagFilterFragmentSheet outer;

    public final Long trigger;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final CommentSwitchSettings settings = this.settings;
        if (settings != null) {
            final LiveCommentFlagFilterFragmentSheet outer = this.outer;
            final Long trigger = this.trigger;

            // Checked maps to 1 and unchecked to 2, so the stored value is never 0.
            settings.chatCommunityFlagged = FilterFlagUtils.toFilterFlag(isChecked);
            EventLogBuilder eventBuilder = LiveEventFactory.createEvent(
                    "livesdk_comment_community_flag_capsule_page");
            eventBuilder.applyCommonParams();
            eventBuilder.putValue(
                    UserService.getInstance().user().getCurrentUserId(), "user_id");
            // The lazy anchor flag is unwrapped as a Boolean; false reports the role as admin.
            eventBuilder.putValue(
                    ((Boolean) outer.isAnchorLazy.getValue()).booleanValue() ? "anchor" : "admin",
                    "admin_type");
            Room room = (Room) outer.roomLazy.getValue();
            // If the room is not yet available, the event is logged with room id 0.
            eventBuilder.putValue(room != null ? room.getId() : 0L, "room_id");
            eventBuilder.putValue(outer.isFirstTimeSee ? 1 : 0, "live_room_first_time_see");
            eventBuilder.putValue(trigger, "trigger");
            eventBuilder.putValue(isChecked ? 1 : 0, "community_flag_filter_status");
            eventBuilder.send();
        }
    }
}
