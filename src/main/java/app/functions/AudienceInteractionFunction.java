/*
 * Dispatches one of four callbacks for the live-room audience screen, chosen by id and run against
 * the two captured objects, first and second, whose types depend on id. Case 0 unloads or loads
 * the vote slot from a ban-capability value. Case 1 runs a stored action only while the
 * interaction widget is not attached. Case 2 loads a banner, and case 3 shows or hides a comment
 * entrance view from a Boolean. Cases 0, 1 and 3 return Unit, while case 2 and unknown ids return
 * null.
 */
package app.functions;

import app.ui.Action1;
import app.ui.BanCapability;
import app.ui.CommentLogHelper2;
import app.ui.Logger26;
import app.ui.PerfLevel;
import app.ui.PollRoomListener;
import app.ui.ServiceLocator26;
import app.ui.SlotType3;
import app.ui.ViewUtils5;
import app.ui.WidgetPair;

import android.view.View;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AudienceInteractionFunction implements Function1 {
    /**
     * Fixed per instance. Values 0 to 3 pick a branch in invoke, and any other value makes invoke
     * return null without touching first or second.
     */
    public final int id;
    /**
     * The runtime types of first and second depend on id, and invoke casts them, so a mismatch
     * throws ClassCastException.
     */
    public Object first;
    public Object second;

    public AudienceInteractionFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) this.first;
            PollRoomListener pollRoomListener = (PollRoomListener) this.second;
            BanCapability banCapability = (BanCapability) obj;
            // A disabled capability always unloads the vote slot, whatever the room.
            if (banCapability.disabled) {
                SlotType3.VOTE.unload(fragment.dataChannel);
            } else {
                Room room = fragment.room;
                // Loading needs a known room whose id the poll listener accepts. With a null room
                // nothing happens.
                if (room != null && pollRoomListener.matchesRoom(room.getId())) {
                    SlotType3 slot = SlotType3.VOTE;
                    // Loading is skipped when the vote is already showing, or when it shows in the
                    // interaction dialog while in portrait mode. In landscape, a copy in the
                    // dialog does not block a load.
                    if (!slot.isShowing(fragment.dataChannel) && (!slot.isShowingInInteractionDialog(fragment.dataChannel) || !fragment.isPortraitMode())) {
                        ServiceLocator26.getService(IRoomFunctionService.class).loadVote(fragment.dataChannel);
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            Action1 action1 = (Action1) this.second;
            // Once the interaction widget is attached the action is skipped. Before that it runs
            // with a null argument.
            if (((PortraitAudienceInteractionFragment) this.first).interactionWidget.hasAttached) {
                return Unit.INSTANCE;
            }
            action1.invoke(null);
            return Unit.INSTANCE;
        } else if (i == 2) {
            AbsAudienceInteractionFragment fragment = (AbsAudienceInteractionFragment) this.first;
            IBannerService iBannerService = (IBannerService) this.second;
            WidgetPair widgetPair = (WidgetPair) obj;
            // Loads only in portrait mode, with no banner widget yet and performance level
            // LEVEL_NORMAL. The null-widget check keeps repeat calls from loading a second banner.
            if (!fragment.isPortraitMode() || fragment.bannerWidget != null || widgetPair.level != PerfLevel.LEVEL_NORMAL) {
                return null;
            }
            fragment.loadBanner(iBannerService);
            return null;
        } else if (i != 3) {
            return null;
        } else {
            // The Boolean is unboxed, so a null argument throws NullPointerException. True makes
            // the view VISIBLE (0) only if it is not already, so the entrance-show log fires once
            // per change. False always sets GONE (8).
            if ((Boolean) obj) {
                if (((View) this.second).getVisibility() != 0) {
                    ViewUtils5.setVisibility(0, (View) this.second);
                    CommentLogHelper2.logEntranceShow(((LiveEmojiInputDialogFragment) this.first).channel);
                    Logger26.log("InputFragment", "Receive StarCommentEntranceVisibleEvent, true.");
                }
            } else {
                ViewUtils5.setVisibility(8, (View) this.second);
                Logger26.log("InputFragment", "Receive StarCommentEntranceVisibleEvent, false.");
            }
            return Unit.INSTANCE;
        }
    }
}
