/*
 * Carries a quoted GIF message's id, content and type. It forwards a click on the GIF to the
 * quoted-message click ability, and it bases equality on the message id and image id alone.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility;

public final class GifClickEvent extends QuotedClickBase {
    public final long gifMsgId;
    public final GifContent gifContent;
    public final Long messageType;

    public GifClickEvent(long gifMsgId, GifContent gifContent, Long messageType) {
        super(gifMsgId, messageType);
        this.gifMsgId = gifMsgId;
        this.gifContent = gifContent;
        this.messageType = messageType;
    }

    @Override
    public final void onGifClick(View view, MessageListQuotedMessageClickAbility messageListQuotedMessageClickAbility) {
        // Sends the inherited messageId, not gifMsgId, along with this event's own type and
        // content.
        messageListQuotedMessageClickAbility.onQuotedGifClick(view, messageId, this.messageType, this.gifContent);
    }

    @Override
    public final boolean equals(Object obj) {
        // messageType is ignored, so two events that differ only in type are equal. gifContent
        // must be non-null on both sides, or this throws.
        if (obj instanceof GifClickEvent) {
            if (this.gifMsgId == ((GifClickEvent) obj).gifMsgId) {
                if (this.gifContent.getImageId() == ((GifClickEvent) obj).gifContent.getImageId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two values that equals compares, so equal events always hash alike.
        // For example, hashes of 3 and 5 give 3*31+5 = 98.
        return (HashUtils.hashLong(this.gifMsgId) * 31) + HashUtils.hashLong(this.gifContent.getImageId());
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GifClick(gifMsgId=");
        newBuilder.append(this.gifMsgId);
        newBuilder.append(", gifContent=");
        newBuilder.append(this.gifContent);
        newBuilder.append(", messageType=");
        newBuilder.append(this.messageType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
