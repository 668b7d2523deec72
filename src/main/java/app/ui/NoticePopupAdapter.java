/*
 * Decodes NoticePopup and computes its encoded size. Tag 1 maps to desc, 2 to notice_type and 3 to
 * quantity. Tag 23 maps to popup_prompt, which TitleContentMessage.ADAPTER handles. The loop runs
 * until nextTag returns -1 and skips unlisted tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NoticePopupAdapter extends ProtoAdapter {
    public NoticePopupAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NoticePopup.class);
    }

    @Override
    public final int encodedSize(Object o) {
        NoticePopup noticePopup = (NoticePopup) o;
        // Terms need not follow tag order because they are only summed. Tag 23's key is (23 << 3)
        // | 2 = 186, two varint bytes. A quantity of 5 costs 1 key byte plus 1 value byte.
        return (((ProtoAdapter.STRING.encodedSizeWithTag(1, noticePopup.desc) + INT32.encodedSizeWithTag(2, noticePopup.notice_type)) + TitleContentMessage.ADAPTER.encodedSizeWithTag(23, noticePopup.popup_prompt)) + INT64.encodedSizeWithTag(3, noticePopup.quantity)) + noticePopup.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        NoticePopup noticePopup = new NoticePopup();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                noticePopup.desc = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                noticePopup.notice_type = INT32.decode(protoReader);
            } else if (nextTag == 3) {
                // INT64 is a plain varint, so a negative quantity takes 10 bytes on the wire.
                noticePopup.quantity = INT64.decode(protoReader);
            } else if (nextTag != 23) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                noticePopup.popup_prompt = TitleContentMessage.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return noticePopup;
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
    }
}
