/*
 * Wire message for a notice: a desc string, an integer notice_type, a Long quantity and a nested
 * TitleContentMessage popup_prompt. NoticePopupAdapter decodes these from tags 1, 2, 3 and 23.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class NoticePopup extends Message<NoticePopup, NoticePopupBuilder> {
    public static final ProtoAdapter<NoticePopup> ADAPTER = new NoticePopupAdapter();
    public String desc;
    public Integer notice_type;
    public TitleContentMessage popup_prompt;
    public Long quantity;

    public NoticePopup() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public NoticePopupBuilder newTypedBuilder() {
        return null;
    }
}
