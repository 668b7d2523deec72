/*
 * Handles long presses for four targets, choosing the handler by the $id given to the constructor.
 * Cases 0 to 2 start a drag or mark a comment widget as long-pressed, and they always return
 * false, so the long click is reported as not consumed. Case 3 opens a feedback dialog for an AI
 * reply message and logs a click event; it returns true only on that path.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.aireply.IAIReplyWatcherManagerService;
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class MultiLongClickListener3 implements View.OnLongClickListener {
    public final int $id;
    public Object t;

    public static final boolean onLongClickCase0(MultiLongClickListener3 multiLongClickListener3, View view) {
        DragTouchHelper dragHelper;
        ShowDurationProvider showDurationProvider = ((MultiGuestShowViewHolder) multiLongClickListener3.t).durationProvider;
        // The drag starts only when both the duration provider and its drag helper exist; false is
        // returned either way.
        if (showDurationProvider != null && (dragHelper = showDurationProvider.getDragHelper()) != null) {
            dragHelper.startDrag((MultiGuestShowViewHolder) multiLongClickListener3.t);
            return false;
        }
        return false;
    }

    public static final boolean onLongClickCase1(MultiLongClickListener3 multiLongClickListener3, View view) {
        ((CommentWidget) multiLongClickListener3.t).longPressed = true;
        return false;
    }

    public static final boolean onLongClickCase2(MultiLongClickListener3 multiLongClickListener3, View view) {
        ((CommentWidget) multiLongClickListener3.t).longPressed = true;
        return false;
    }

    public static final boolean onLongClickCase3(MultiLongClickListener3 multiLongClickListener3, View view) {
        MessageContext3 messageContext3 = ((AiReplyState) multiLongClickListener3.t).messageContext;
        // Each missing piece ends the handler with false: feedback disabled or no message context,
        // no item or message, no data channel, or no fragment manager in the channel.
        if (messageContext3 != null && messageContext3.feedbackEnabled) {
            PublicAreaMessageItem publicAreaMessageItem = (PublicAreaMessageItem) ((AiReplyState) multiLongClickListener3.t).messageItem;
            CommentReplyMessage commentReplyMessage = publicAreaMessageItem != null ? (CommentReplyMessage) publicAreaMessageItem.message : null;
            if (commentReplyMessage == null) {
                return false;
            }
            DataChannel dataChannel = messageContext3.dataChannel;
            if (dataChannel != null) {
                // The fragment manager is looked up in the data channel under the
                // FragmentManagerState2 class key.
                FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
                if (fragmentManager == null) {
                    return false;
                }
                IAIReplyWatcherManagerService.Companion.getClass();
                AIReplyWatcherServiceLocator.get().showFeedbackDialog(fragmentManager, commentReplyMessage);
                // The event takes the log data from the data channel, then adds the message id as
                // msg_id and long_press as click_position.
                EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_ai_reply_audience_click");
                createEvent.setDataChannelLogs(dataChannel);
                createEvent.putValue(commentReplyMessage.getMessageId(), "msg_id");
                createEvent.putValue("long_press", "click_position");
                createEvent.send();
                // Returning true marks the long press as consumed, and this happens only after the
                // dialog is shown.
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View p0) {
        switch (this.$id) {
            case 0:
                return onLongClickCase0(this, p0);
            case 1:
                return onLongClickCase1(this, p0);
            case 2:
                return onLongClickCase2(this, p0);
            case 3:
                return onLongClickCase3(this, p0);
            default:
                return false;
        }
    }

    /**
     * An $id outside 0 to 3 makes long presses return false.
     */
    public MultiLongClickListener3(Object obj, int i) {
        this.$id = i;
        this.t = obj;
    }
}
