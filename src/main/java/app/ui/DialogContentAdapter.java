/*
 * Reads and sizes PrefixText messages, which hold a text string at tag 1 and a nested CopyIcon at
 * tag 2. Tags other than 1 and 2 are skipped, and the loop ends when nextTag gives -1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DialogContentAdapter extends ProtoAdapter<PrefixText> {
    public DialogContentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PrefixText.class);
    }

    @Override
    public PrefixText decode(ProtoReader protoReader) {
        PrefixText message = new PrefixText();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    message.prefix_icon = CopyIcon.ADAPTER.decode(protoReader);
                }
            } else {
                // Text arrives as UTF-8 bytes. If tag 1 appears more than once, only the last
                // value is kept.
                message.text = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(PrefixText prefixText) {
        PrefixText prefixText2 = prefixText;
        // Example: text "hi" with no icon gives 1 tag byte + 1 length byte + 2 text bytes = 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, prefixText2.text) + CopyIcon.ADAPTER.encodedSizeWithTag(2, prefixText2.prefix_icon) + prefixText2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PrefixText prefixText) {
    }
}
