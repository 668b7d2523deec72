/*
 * Handles a capsule that prompts about flagged comments in a live room. Most hooks are empty;
 * promotion, style and display decisions go to CapsuleStyleHelper, and the capsule is never
 * blocked or cancelable. onShowCapsule checks and then sets a shared flag to record whether this
 * is the first show, and stores the answer in a field that trackEvent logs. A click opens the
 * comment flag filter sheet with the trigger and comment ids from the message's biz params, then
 * logs a click event built from the same fields.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.adminsetting.LiveCommentFlagFilterFragmentSheet;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCommentFlaggedPromptForNewUser;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;
import java.util.Map;

public final class CommentFlagCapsuleHandler implements CapsuleHandler {
    /**
     * Defaults to "1" until onShowCapsule runs, so a click logged before any show reports a
     * first-time view.
     */
    public String firstTimeSeen = "1";

    @Override
    public final void addClickParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void addExposureParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void addMessageParams(CapsuleMessage capsuleMessage, Map<String, String> map) {
    }

    @Override
    public final void addShowParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void onAttach(CapsuleMessagePresenter capsuleMessagePresenter) {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShowCapsule(CapsuleMessagePresenter capsuleMessagePresenter) {
        // The first show reads false and logs "1"; every later show reads true and logs "0".
        ObservableValue<Boolean> preference = SettingsHolder9.flagPreference;
        this.firstTimeSeen = preference.getValue().booleanValue() ? "0" : "1";
        // Set only after the read, so only the very first show counts as first time.
        preference.setValue(Boolean.TRUE);
        trackEvent("livesdk_comment_community_flag_capsule_see", capsuleMessagePresenter);
    }

    public final void trackEvent(String str, CapsuleMessagePresenter capsuleMessagePresenter) {
        // Assumes the presenter's message is a CapsuleMessage. Missing biz params or a missing
        // prompt only lead to the defaults used below.
        CapsuleBizParams capsuleBizParams = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;
        CapsuleBizParamsCommentFlaggedPromptForNewUser capsuleBizParamsCommentFlaggedPromptForNewUser = capsuleBizParams != null ? capsuleBizParams.commentFlaggedPromptForNewUser : null;
        Room room = (Room) DataChannelGlobal.cutSameHelper.get(RoomSetting.class);
        // Room id falls back to 0 when no room is stored.
        long id = room != null ? room.getId() : 0L;
        UserService service = UserService.getInstance();
        long currentUserId = service.user().getCurrentUserId();
        // Without a room the owner id counts as 0
        boolean z = (room != null ? room.getOwnerUserId() : 0L) == currentUserId;
        EventLogBuilder EventLogBuilder = LiveEventFactory.createEvent(str);
        EventLogBuilder.setChannelGlobals();
        EventLogBuilder.putValue(currentUserId, "user_id");
        // A viewer who is not the room owner is reported as admin. With no room, the owner id of 0
        // matches only when the current user id is also 0.
        String str2 = "anchor";
        if (!z) {
            str2 = "admin";
        }
        EventLogBuilder.putValue(str2, "admin_type");
        EventLogBuilder.putValue(id, "room_id");
        EventLogBuilder.putValue(this.firstTimeSeen, "live_room_first_time_see");
        long j = 0;
        // j2 and j end up equal: the prompt's trigger when a prompt exists, otherwise 0.
        long j2 = capsuleBizParamsCommentFlaggedPromptForNewUser != null ? capsuleBizParamsCommentFlaggedPromptForNewUser.trigger : 0;
        if (capsuleBizParamsCommentFlaggedPromptForNewUser != null) {
            j = j2;
        }
        List<Long> commentIds = capsuleBizParamsCommentFlaggedPromptForNewUser != null ? capsuleBizParamsCommentFlaggedPromptForNewUser.commentIds : null;
        EventLogBuilder.putValue(j, "trigger");
        // The comment id list is logged as it is and can be null.
        EventLogBuilder.putValue(commentIds, "trigger_comment_id");
        EventLogBuilder.send();
    }

    @Override
    public final boolean canPromote(CapsuleMessagePresenter capsuleMessagePresenter) {
        // Promotion, style config and display enablement all come from CapsuleStyleHelper and
        // ignore this handler's state.
        return CapsuleStyleHelper.canPromote(capsuleMessagePresenter);
    }

    @Override
    public final LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getStyleConfig();
    }

    @Override
    public final int getOrder(CapsuleMessage capsuleMessage) {
        // Fixed values for every message: order -1, sort order -1 and priority 0.
        return -1;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getSortOrder(CapsuleMessage capsuleMessage) {
        return -1;
    }

    @Override
    public final boolean isBlocked(MessageContext3 messageContext, CapsuleMessage capsuleMessage) {
        return false;
    }

    @Override
    public final boolean isCancelable(CapsuleMessagePresenter capsuleMessagePresenter) {
        return false;
    }

    @Override
    public final boolean onCapsuleClick(CapsuleMessagePresenter capsuleMessagePresenter) {
        // If no host activity can be unwrapped, no sheet opens, but the click is still tracked and
        // reported as handled.
        HostActivity unwrapContext = LiveUtilsKt.unwrapContext(capsuleMessagePresenter.getMessageContext().context);
        if (unwrapContext != null) {
            FragmentManager supportFragmentManager = unwrapContext.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Bundle bundle = new Bundle();
                CapsuleBizParams capsuleBizParams = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;
                if (capsuleBizParams != null) {
                    CapsuleBizParamsCommentFlaggedPromptForNewUser capsuleBizParamsCommentFlaggedPromptForNewUser = capsuleBizParams.commentFlaggedPromptForNewUser;
                    if (capsuleBizParamsCommentFlaggedPromptForNewUser != null) {
                        List<Long> commentIds = capsuleBizParamsCommentFlaggedPromptForNewUser.commentIds;
                        if (commentIds != null) {
                            // Converted to a long array so the bundle can carry it. Missing ids
                            // leave the key unset instead of storing an empty array.
                            bundle.putLongArray("trigger_comment_id", ListUtils17.toLongArray(commentIds));
                        }
                    }
                }
                CapsuleBizParams capsuleBizParams2 = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;
                long j = 0L;
                CapsuleBizParamsCommentFlaggedPromptForNewUser prompt = capsuleBizParams2 != null ? capsuleBizParams2.commentFlaggedPromptForNewUser : null;
                if (prompt != null) {
                    j = prompt.trigger;
                }
                // trigger is always written and defaults to 0 when the prompt is missing.
                bundle.putLong("trigger", j);
                // The tag names the sheet inside the fragment manager; the comment ids and trigger
                // travel in the bundle.
                FragmentNavigator3.showDialogFragment(supportFragmentManager, LiveCommentFlagFilterFragmentSheet.class, "live_comment_flag_filter_dialog", null, bundle);
            }
        }
        trackEvent("livesdk_comment_community_flag_capsule_click", capsuleMessagePresenter);
        // Returns true even when no sheet was shown.
        return true;
    }

    @Override
    public final boolean shouldDisplay(CapsuleMessagePresenter capsuleMessagePresenter) {
        return CapsuleStyleHelper.isDisplayEnabled();
    }

    @Override
    public final boolean shouldShow() {
        return true;
    }
}
