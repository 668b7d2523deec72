/*
 * Reads ButtonConfig from protobuf wire data and computes its encoded size. decode loops over
 * field tags and routes tag 1 to an int32, tag 2 to a TemplateText2 and tag 44 to a
 * BillInfoSettingProto. encodedSize adds up the same three fields plus the message's unknown
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonConfigAdapter extends ProtoAdapter<ButtonConfig> {
    public ButtonConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonConfig.class);
    }

    @Override
    public ButtonConfig decode(ProtoReader reader) throws IOException {
        ButtonConfig buttonConfig = new ButtonConfig();
        // The token from beginMessage is handed back to endMessage, so the reader stops at this
        // message's declared length and resumes in the parent.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        buttonConfig.global_button_style = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        buttonConfig.authorization_statement = TemplateText2.ADAPTER.decode(reader);
                        break;
                    case 44:
                        buttonConfig.settings = BillInfoSettingProto.ADAPTER.decode(reader);
                        break;
                    default:
                        // Any other tag is read with the adapter for its wire encoding and the
                        // value is dropped, not kept in unknown fields.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return buttonConfig;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, ButtonConfig buttonConfig) throws IOException {
    }

    @Override
    public int encodedSize(ButtonConfig buttonConfig) {
        // Null fields add nothing. For example, global_button_style 5 alone gives one key byte
        // plus one varint byte, so the result is 2.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, buttonConfig.global_button_style) + TemplateText2.ADAPTER.encodedSizeWithTag(2, buttonConfig.authorization_statement) + BillInfoSettingProto.ADAPTER.encodedSizeWithTag(44, buttonConfig.settings) + buttonConfig.unknownFields().size();
    }
}
