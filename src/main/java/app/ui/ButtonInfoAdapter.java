/*
 * Converts ButtonInfo3 messages to and from the protobuf wire format using the Wire library.
 * encodedSize and encode walk the same seven tags in the same order with the same adapters, so the
 * reported size matches the bytes written. decode reads tags until the message ends and fills a
 * new ButtonInfo3. The two image fields go through ImageModel2.ADAPTER and the rest through the
 * built-in STRING and INT64 adapters.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ButtonInfoAdapter extends ProtoAdapter<ButtonInfo3> {
    public ButtonInfoAdapter() {
        // LENGTH_DELIMITED makes an enclosing message write this one as a key, a byte length and
        // then the body.
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo3.class);
    }

    public final int encodedSize(ButtonInfo3 buttonInfo3) {
        // A null field adds 0, so only set fields count. For example, event_keyword_id = 1 costs 2
        // bytes: the key (5<<3)|0 = 40 plus one varint byte. A value of -1 costs 11 bytes, because
        // a negative INT64 is a 10-byte varint.
        return ImageModel2.ADAPTER.encodedSizeWithTag(1, buttonInfo3.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, buttonInfo3.display) + ImageModel2.ADAPTER.encodedSizeWithTag(3, buttonInfo3.button_icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(4, buttonInfo3.schema) + ProtoAdapter.INT64.encodedSizeWithTag(5, buttonInfo3.event_keyword_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, buttonInfo3.event_keyword) + ProtoAdapter.STRING.encodedSizeWithTag(7, buttonInfo3.event_tracking_param) + buttonInfo3.unknownFields().size();
    }

    public final ButtonInfo3 decode(ProtoReader protoReader) throws IOException {
        ButtonInfo3 buttonInfo3 = new ButtonInfo3();
        // The token from beginMessage goes back to endMessage once nextTag returns -1, which marks
        // the end of this message's bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return buttonInfo3;
            }
            // Tags may arrive in any order. A repeated tag overwrites the earlier value, so the
            // last one wins.
            switch (nextTag) {
                case 1:
                    buttonInfo3.icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    buttonInfo3.display = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    buttonInfo3.button_icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    buttonInfo3.schema = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    buttonInfo3.event_keyword_id = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    buttonInfo3.event_keyword = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    buttonInfo3.event_tracking_param = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // An unrecognised tag's value is read with the adapter for its wire type and
                    // dropped, which keeps the reader aligned. It is not kept in unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, ButtonInfo3 buttonInfo3) throws IOException {
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 1, buttonInfo3.icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, buttonInfo3.display);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, buttonInfo3.button_icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, buttonInfo3.schema);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, buttonInfo3.event_keyword_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, buttonInfo3.event_keyword);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, buttonInfo3.event_tracking_param);
        protoWriter.writeBytes(buttonInfo3.unknownFields());
    }
}
