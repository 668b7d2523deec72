/*
 * Capsule handler for moderator guide capsules, whose click sends a welcome comment. On click it
 * reads the moderator guide info from the message's biz params. When a welcome message is present,
 * it posts a comment that joins the formatted user name and the welcome text on the event bus. The
 * other callbacks are empty or return fixed values, and styling defers to the shared style helper.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsModeratorGuide;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.Map;

public final class ModeratorWelcomeHandler implements CapsuleHandler {
    @Override
    public void onAttached() {
    }

    @Override
    public boolean isDismissable(BizParams info) {
        return false;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean shouldBlock(MessageContext3 context, CapsuleMessage message) {
        return false;
    }

    @Override
    public int getPriorityFor(CapsuleMessage message) {
        return -1;
    }

    @Override
    public void addExtras(CapsuleMessage message, Map<String, String> extras) {

    }

    @Override
    public boolean handleClick(BizParams info) {
        CapsuleBizParamsModeratorGuide guideInfo = null;
        // The message held in the params must be a capsule message, or this cast throws.
        CapsuleBizParams capsuleBizParams = ((CapsuleMessage) info.message).bizParams;
        if (capsuleBizParams != null) {
            guideInfo = capsuleBizParams.moderatorGuideInfo;
        }
        // Without guide info or a welcome message, nothing is sent.
        if (guideInfo != null) {
            Text welcomeMsg = guideInfo.welcomeMsg;
            if (welcomeMsg != null) {
                // The comment text is the formatted name, a space, then the welcome text formatted
                // with an empty fallback; for example, name A and text hi give "A hi".
                CommentData sendData = new CommentData(1, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(UserNameFormatter.formatName(guideInfo.hvUser)).append(' ').append((Object) TextFormatter4.format(welcomeMsg, ""))), "", false);
                sendData.extra = "";
                sendData.source = "message";
                final ISendCommentEvent.Sender welcomeCapsule = ISendCommentEvent.Sender.WELCOME_CAPSULE;
                // The sender is a shared constant, so its log args are cleared first and none left
                // from earlier sends go out with this comment.
                welcomeCapsule.getLogArgs().clear();
                sendData.sender = welcomeCapsule;
                // The comment is delivered by posting it on the event bus with source message and
                // an empty extra.
                EventBus10.getInstance().post(sendData);
            }
        }
        // The click counts as handled even when no comment was sent.
        return true;
    }

    @Override
    public void onShow(BizParams info) {

    }

    @Override
    public void onBind(BizParams info) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getDefaultStyle();
    }

    @Override
    public boolean isStyleAllowed(BizParams info) {
        return CapsuleStyleHelper.isStyleAllowed(info);
    }

    @Override
    public boolean isStyleEnabled(BizParams info) {
        return CapsuleStyleHelper.isDefaultStyleEnabled();
    }

    @Override
    public int getFallbackPriority(CapsuleMessage message) {
        return -1;
    }

    @Override
    public int getOrderIndex() {
        return 0;
    }

    @Override
    public void addStyleExtras(BizParams params, Map<String, String> extras) {
    }

    @Override
    public void addTrackExtras(BizParams params, Map<String, String> extras) {
    }

    @Override
    public void addBizExtras(BizParams params, Map<String, String> extras) {

    }

}
