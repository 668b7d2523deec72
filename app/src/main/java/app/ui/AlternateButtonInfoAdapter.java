/*
 * Turns protobuf bytes into AlternateButtonInfo objects. decode reads tags 1 to 4 as strings into
 * title, content, button_text and button_action_type, and drops the value of any other tag.
 * encodedSize predicts the byte count for the same tag mapping. This adapter is the static ADAPTER
 * of AlternateButtonInfo, so other readers reach it through that field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AlternateButtonInfoAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AlternateButtonInfo alternateButtonInfo = new AlternateButtonInfo();
        // The token from beginMessage must be handed back to endMessage once nextTag reports -1,
        // so that the reader leaves this message's bounds and returns to the enclosing input.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // Tag numbers do not follow the order in which the fields are declared; if
                        // a tag repeats, the later string overwrites the earlier one.
                        alternateButtonInfo.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        alternateButtonInfo.content = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        alternateButtonInfo.button_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        alternateButtonInfo.button_action_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return alternateButtonInfo;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        AlternateButtonInfo alternateButtonInfo = (AlternateButtonInfo) value;
        // Each string costs a key byte, a length varint and its UTF-8 bytes, so a title of "Hi"
        // adds 1 + 1 + 2 = 4 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, alternateButtonInfo.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, alternateButtonInfo.content) + ProtoAdapter.STRING.encodedSizeWithTag(3, alternateButtonInfo.button_text) + ProtoAdapter.STRING.encodedSizeWithTag(4, alternateButtonInfo.button_action_type) + alternateButtonInfo.unknownFields().size();
    }

    public AlternateButtonInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AlternateButtonInfo.class);
    }
}
