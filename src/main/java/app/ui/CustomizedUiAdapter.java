/*
 * Converts CustomizedUi to and from protobuf bytes. decode reads tag/value pairs until the end of
 * the message and stores tags 1, 2 and 3 in ui_type, customized_ui_content and template.
 * encodedSize sums each field's tagged size plus the unknown-field bytes. encode writes the same
 * fields in tag order, then those bytes, so both methods must use the same tag numbers.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CustomizedUiAdapter extends ProtoAdapter {

    public CustomizedUiAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CustomizedUi.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        CustomizedUi customizedUi = new CustomizedUi();
        // The token from beginMessage must be passed back to endMessage once this message's fields
        // are read.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag gives -1 once this message's bytes are used up.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return customizedUi;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown tags are read with an adapter chosen by their wire encoding, and
                        // the value is thrown away. They are skipped, not kept, so a decoded
                        // object's unknownFields stays the empty bytes set by the constructor.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    } else {
                        customizedUi.template = Template2.ADAPTER.decode(reader);
                    }
                } else {
                    customizedUi.customized_ui_content = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                customizedUi.ui_type = ProtoAdapter.INT32.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        CustomizedUi customizedUi = (CustomizedUi) obj;
        // Null fields add 0. For example, ui_type 1 costs 2 bytes (key byte plus one varint byte),
        // and content "abc" costs 5 (key, length, three bytes).
        return customizedUi.unknownFields().size() + Template2.ADAPTER.encodedSizeWithTag(3, customizedUi.template) + ProtoAdapter.STRING.encodedSizeWithTag(2, customizedUi.customized_ui_content) + ProtoAdapter.INT32.encodedSizeWithTag(1, customizedUi.ui_type);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        CustomizedUi customizedUi = (CustomizedUi) obj;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, customizedUi.ui_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, customizedUi.customized_ui_content);
        Template2.ADAPTER.encodeWithTag(protoWriter, 3, customizedUi.template);
        protoWriter.writeBytes(customizedUi.unknownFields());
    }
}
