/*
 * List item for a rich chat message: the constructor records whether the action type is one of the
 * labels "1" to "10", color and image come from the message, and onPrepare posts a
 * RichChatMessageEvent on the message event bus. Title and user are null.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.RichChatMessage;

/**
 * Message item that represents a RichChatMessage
 */
public final class RichChatMessageItem extends BaseActionMessage<RichChatMessage> {
    /**
     * Matching against these labels is exact, so "3" counts while "03" or "11" does not.
     */
    public static final String[] NUMBER_LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public final boolean hasKnownActionType;

    public RichChatMessageItem(RichChatMessage richChatMessage) {
        super(richChatMessage);
        boolean hasKnownActionType = false;
        for (int i = 0; i < NUMBER_LABELS.length; ++i) {
            // TextUtils.equals treats null as equal only to null, so a null actionType never
            // matches and leaves the flag false.
            if (TextUtils.equals(NUMBER_LABELS[i], richChatMessage.actionType)) {
                hasKnownActionType = true;
                break;
            }
        }
        this.hasKnownActionType = hasKnownActionType;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final User getUser() {
        return null;
    }

    @Override
    public final boolean isKnownActionType() {
        return hasKnownActionType;
    }

    @Override
    public final void onAfterBind() {
    }

    @Override
    public final void onBindPrepare() {
    }

    @Override
    public final void onPrepare() {
        MessageEventBus.getInstance().post(new RichChatMessageEvent(message));
    }

    @Override
    public final String getMessageColor() {
        return message.color;
    }

    @Override
    public final ImageModel getImage() {
        return message.icon;
    }

    @Override
    public final void onImageFallback() {
    }
}
