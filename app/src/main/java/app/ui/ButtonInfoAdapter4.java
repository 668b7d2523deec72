/*
 * Reads ButtonInfo7 messages from protobuf, looping over tags until the end of the enclosing
 * message and storing each known string field. encodedSize sums the per-field costs for the same
 * four tags. The LENGTH_DELIMITED encoding passed to the superclass means a ButtonInfo7 nested in
 * another message is framed by a length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonInfoAdapter4 extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ButtonInfo7 buttonInfo7 = new ButtonInfo7();
        // endMessage(token) pairs with this call; without it the reader would stay inside this
        // message's bounds.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        buttonInfo7.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        buttonInfo7.content = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        buttonInfo7.button_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        buttonInfo7.button_action_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return buttonInfo7;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ButtonInfo7 buttonInfo7 = (ButtonInfo7) obj;
        // Field numbers 1 to 15 take a one-byte key, so content "abc" costs 1 + 1 + 3 = 5 bytes
        // here.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, buttonInfo7.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, buttonInfo7.content) + ProtoAdapter.STRING.encodedSizeWithTag(3, buttonInfo7.button_text) + ProtoAdapter.STRING.encodedSizeWithTag(4, buttonInfo7.button_action_type) + buttonInfo7.unknownFields().size();
    }

    public ButtonInfoAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo7.class);
    }
}
