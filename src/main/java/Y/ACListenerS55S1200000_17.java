/*
 * Routes a click to one of two handlers, picked by the listenerId fixed at construction. Id 0 logs
 * a quick-comment click, sends the item's text to the widget's room through ICommentService and
 * then hides the quick-comment widget. Id 1 stops a screen recording, may show a toast and logs a
 * game-notice event. The handlers cast the untyped target, secondTarget and code fields to what
 * each one expects, so the objects passed in must match the id: a QuickCommentItem, a
 * QuickCommentWidget and a sender code for id 0, or a ScreenRecordStatusWidget, a TextView and a
 * toast format argument for id 1.
 */
package Y;

import app.ui.ServiceLocator26;
import app.ui.EventLogBuilder;
import app.ui.LiveEventFactory;
import app.ui.DisplayUtils3;
import app.ui.QuickCommentItem;
import app.ui.ToastUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.ICommentService;
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent;
import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget;
import com.bytedance.android.livesdk.game.chatroom.widget.ScreenRecordStatusWidget;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

public class ACListenerS55S1200000_17 implements View.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it, and any value other than 0 or 1 makes a click
     * do nothing.
     */
    public final int listenerId;
    /**
     * target, secondTarget and code have no fixed type; each handler casts them, so objects that
     * do not match listenerId throw ClassCastException on click.
     */
    public Object target;
    public Object secondTarget;
    public String code;

    public ACListenerS55S1200000_17(Object target, Object secondTarget, String code, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
        this.secondTarget = secondTarget;
        this.code = code;
    }

    public static final void onClickQuickComment(ACListenerS55S1200000_17 listener, View view) {
        QuickCommentItem quickCommentItem = (QuickCommentItem) listener.target;
        quickCommentItem.getClass();
        // The click is logged before anything is sent, so the event goes out even when the widget
        // has no room and no comment is sent.
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_quick_comment_click");
        createEvent.setDataChannelLogs(quickCommentItem.channel);
        createEvent.putValue(quickCommentItem.showType, "show_type");
        quickCommentItem.applyTo(createEvent);
        createEvent.putValue(quickCommentItem.content.text, "content");
        createEvent.send();

        ServiceLocator26.getService(ICommentService.class).attachWidget((QuickCommentWidget) listener.secondTarget);
        Room room = ((QuickCommentWidget) listener.secondTarget).room;
        // Without a room there is no id to send to, so the send is skipped, but the widget is
        // still hidden below.
        if (room != null) {
            QuickCommentItem commentItem = (QuickCommentItem) listener.target;
            String senderCode = listener.code;
            ICommentService commentService = ServiceLocator26.getService(ICommentService.class);
            long id = room.getId();
            // QUICKCOMMENT is the default and is kept for a null code or any code not matched
            // below.
            ISendCommentEvent.Sender sender = ISendCommentEvent.Sender.QUICKCOMMENT;
            if (senderCode != null) {
                // Switches on hashCode and confirms with equals, so each code must match exactly;
                // the case values are the String hashes of the codes, e.g. "1" hashes to 49 and
                // "10" to 49*31+48 = 1567. Codes "4" and "6" have no case and keep the default.
                switch (senderCode.hashCode()) {
                    case 49:
                        if (senderCode.equals("1")) {
                            sender = ISendCommentEvent.Sender.QUICKEMOTECOMMENT;
                            break;
                        }
                        break;
                    case 50:
                        if (senderCode.equals("2")) {
                            sender = ISendCommentEvent.Sender.QUICKSUBGIFTCOMMENT;
                            break;
                        }
                        break;
                    case 51:
                        if (senderCode.equals("3")) {
                            sender = ISendCommentEvent.Sender.QUICKCOMMENTFIRSTGIFT;
                            break;
                        }
                        break;
                    case 1567:
                        if (senderCode.equals("10")) {
                            sender = ISendCommentEvent.Sender.QUICK_COMMENT_GAME_MODERATOR_TIPS;
                            break;
                        }
                        break;
                    case 53:
                        if (senderCode.equals("5")) {
                            sender = ISendCommentEvent.Sender.QUICK_COMMENT_EC;
                            // The log-args map belongs to the Sender value itself, so it is
                            // cleared before the starling key is added, leaving only that key from
                            // this click.
                            sender.getLogArgs().clear();
                            sender.getLogArgs().put("starling_key", commentItem.content.textStarlingKey);
                            break;
                        }
                        break;
                    case 55:
                        if (senderCode.equals("7")) {
                            sender = ISendCommentEvent.Sender.COMMENT_GAME_MOMENT;
                            break;
                        }
                        break;
                    case 56:
                        if (senderCode.equals("8")) {
                            sender = ISendCommentEvent.Sender.COMMENT_GAME_MOMENT_HIGHLIGHT;
                            break;
                        }
                        break;
                    case 57:
                        if (senderCode.equals("9")) {
                            sender = ISendCommentEvent.Sender.COMMENT_GAME_MOMENT_DEFEAT;
                            break;
                        }
                        break;
                }
            }
            // The item's text and its starling key are sent together, with the sender chosen
            // above.
            commentService.sendComment(id, commentItem.content.text, commentItem.content.textStarlingKey, 2, sender);
        }
        QuickCommentWidget quickCommentWidget = (QuickCommentWidget) listener.secondTarget;
        // Set before either hide path runs; a widget that is not showing is reset and hidden at
        // once, and a showing one is hidden with animation.
        quickCommentWidget.vanishType = 2;
        if (!quickCommentWidget.isShowing()) {
            quickCommentWidget.resetAndHide();
        } else {
            quickCommentWidget.animateHide();
        }
    }

    public static final void onClickScreenShare(ACListenerS55S1200000_17 listener, View view) {
        ((ScreenRecordStatusWidget) listener.target).onStopRecord.invoke();
        RoomAuthStatus roomAuthStatus;
        Room room = ((ScreenRecordStatusWidget) listener.target).room;
        // The toast is skipped only when a room exists, has an auth status and chatSubOnly is
        // true; a missing room or missing status still shows it.
        if (room == null || (roomAuthStatus = room.getRoomAuthStatus()) == null || !roomAuthStatus.chatSubOnly) {
            // The context comes from the TextView held in secondTarget, and listener.code is the
            // single format argument of the string.
            Context context = ((TextView) listener.secondTarget).getContext();
            Object[] formatArgs = {listener.code};
            // If the view has no context the host context is tried instead; when that is null too,
            // no toast is shown.
            if (context == null) {
                context = DisplayUtils3.getHostContext();
                if (context != null) {
                    ToastUtils.show(context, context.getString(R.string.oww, formatArgs));
                }
            } else {
                ToastUtils.show(context, context.getString(R.string.oww, formatArgs));
            }
        }
        // The notice event is logged whether or not a toast appeared.
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_switch_game_notice");
        createEvent.setLiveType("screen_share");
        createEvent.putAnchorId(((ScreenRecordStatusWidget) listener.target).anchorId);
        Room currentRoom = ((ScreenRecordStatusWidget) listener.target).room;
        // The room id is boxed to a Long, and null is passed when the widget has no room.
        createEvent.setRoomId(currentRoom != null ? Long.valueOf(currentRoom.getId()) : null);
        createEvent.send();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the quick-comment handler and 1 the screen-share handler.
        switch (this.listenerId) {
            case 0:
                ACListenerS55S1200000_17.onClickQuickComment((ACListenerS55S1200000_17) this, view);
                return;
            case 1:
                ACListenerS55S1200000_17.onClickScreenShare((ACListenerS55S1200000_17) this, view);
                return;
            default:
                return;
        }
    }
}
