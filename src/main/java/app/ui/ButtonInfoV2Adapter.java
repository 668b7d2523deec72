/*
 * Reads and writes ButtonInfoV2 messages in protobuf wire form with Wire adapters, using the same
 * seven tags and field types as the ButtonInfo3 adapter. encodedSize sums what encode writes, tag
 * by tag in the same order, plus the retained unknown bytes. decode loops over tags until the end
 * of the message and sets each matching field on a new ButtonInfoV2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ButtonInfoV2Adapter extends ProtoAdapter<ButtonInfoV2> {
    public ButtonInfoV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfoV2.class);
    }

    public final int encodedSize(ButtonInfoV2 buttonInfoV2) {
        // Null fields contribute nothing. A two-character display string costs 4 bytes: the key
        // (2<<3)|2 = 18, a one-byte length and 2 bytes of text. The nested image fields add a key,
        // a length varint and the nested body size.
        return ImageModel2.ADAPTER.encodedSizeWithTag(1, buttonInfoV2.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, buttonInfoV2.display) + ImageModel2.ADAPTER.encodedSizeWithTag(3, buttonInfoV2.button_icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(4, buttonInfoV2.schema) + ProtoAdapter.INT64.encodedSizeWithTag(5, buttonInfoV2.event_keyword_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, buttonInfoV2.event_keyword) + ProtoAdapter.STRING.encodedSizeWithTag(7, buttonInfoV2.event_tracking_param) + buttonInfoV2.unknownFields().size();
    }

    public final ButtonInfoV2 decode(ProtoReader protoReader) {
        ButtonInfoV2 buttonInfoV2 = new ButtonInfoV2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag yields -1 only at the end of this message's bytes, and endMessage then
            // closes the scope opened by beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return buttonInfoV2;
            }
            // A duplicate tag replaces the earlier value. The nested image is not merged either: a
            // second tag-1 image fully replaces the first.
            switch (nextTag) {
                case 1:
                    buttonInfoV2.icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    buttonInfoV2.display = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    buttonInfoV2.button_icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    buttonInfoV2.schema = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    buttonInfoV2.event_keyword_id = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    buttonInfoV2.event_keyword = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    buttonInfoV2.event_tracking_param = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Skips the value of a tag this adapter does not know so that decoding
                    // continues at the next field. The skipped data is lost.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, ButtonInfoV2 buttonInfoV2) {
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 1, buttonInfoV2.icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, buttonInfoV2.display);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, buttonInfoV2.button_icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, buttonInfoV2.schema);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, buttonInfoV2.event_keyword_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, buttonInfoV2.event_keyword);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, buttonInfoV2.event_tracking_param);
        // Retained unknown bytes are written last, after all known tags.
        protoWriter.writeBytes(buttonInfoV2.unknownFields());
    }
}
