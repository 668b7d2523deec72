/*
 * Reads Button4 messages from protobuf input and computes their encoded size, using Wire's
 * ProtoAdapter. decode walks the tags of one message and stores each known field into a
 * ButtonBuilder3, then finishes with build(). encodedSize adds up each field's tagged size plus
 * the unknown-field bytes. The tag numbers 1–19 and 100 must agree between encodedSize and decode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class ButtonAdapter2 extends ProtoAdapter {
    /**
     * Adapter for tag 100, a protobuf map<string,string>, in which each entry is its own
     * length-delimited record holding a key and a value.
     */
    public final ProtoAdapter<Map<String, String>> extraAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ButtonAdapter2() {
        // LENGTH_DELIMITED means a Button4 nested in another message is written as its tag, its
        // byte length, and then its body.
        super(FieldEncoding.LENGTH_DELIMITED, Button4.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        Button4 button4 = (Button4) obj;
        // Wire counts a null field as 0, so only set fields add bytes. Example: with only type = 5
        // set, tag 1 costs one key byte and one varint byte, giving 2, plus the unknown-field
        // size.
        int encodedSizeWithTag = ProtoAdapter.INT32.encodedSizeWithTag(1, button4.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, button4.text) + ProtoAdapter.STRING.encodedSizeWithTag(3, button4.link) + ProtoAdapter.STRING.encodedSizeWithTag(4, button4.name) + CardMessage2.ADAPTER.encodedSizeWithTag(5, button4.pop_up) + CopyIcon.ADAPTER.encodedSizeWithTag(6, button4.icon) + Bubble3.ADAPTER.encodedSizeWithTag(7, button4.bubble) + ProtoAdapter.BOOL.encodedSizeWithTag(8, button4.disable) + ProtoAdapter.INT32.encodedSizeWithTag(9, button4.action) + Toast3.ADAPTER.encodedSizeWithTag(10, button4.toast) + ProtoAdapter.STRING.encodedSizeWithTag(11, button4.copy_content) + ProtoAdapter.STRING.encodedSizeWithTag(12, button4.out_desc) + ProtoAdapter.INT32.encodedSizeWithTag(13, button4.jump_type) + ProtoAdapter.INT32.encodedSizeWithTag(14, button4.sheet_type) + ProtoAdapter.INT32.encodedSizeWithTag(15, button4.exit_page_event) + ProtoAdapter.STRING.encodedSizeWithTag(16, button4.disable_hover) + CardText2.ADAPTER.encodedSizeWithTag(17, button4.tooltip) + TypedPayload.ADAPTER.encodedSizeWithTag(18, button4.pre_action) + Button4.ADAPTER.encodedSizeWithTag(19, button4.add_to_cart_button) + this.extraAdapter.encodedSizeWithTag(100, button4.extra);
        // Unknown fields kept from decoding are added as raw bytes, so a decoded message's size
        // includes them.
        return encodedSizeWithTag + button4.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // Fields start null and extra starts empty, and any tag absent from the input leaves its
        // field that way.
        ButtonBuilder3 buttonBuilder3 = new ButtonBuilder3();
        // The returned token goes back to endMessage, which checks that the reader consumed
        // exactly this message's bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return buttonBuilder3.build();
            } else if (nextTag != 100) {
                // Single-valued tags overwrite the builder field, so if a tag repeats, the last
                // value read wins.
                switch (nextTag) {
                    case 1:
                        buttonBuilder3.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        buttonBuilder3.text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        buttonBuilder3.link = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        buttonBuilder3.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        buttonBuilder3.popUp = CardMessage2.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        buttonBuilder3.icon = CopyIcon.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        buttonBuilder3.bubble = Bubble3.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        buttonBuilder3.disable = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 9:
                        buttonBuilder3.action = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 10:
                        buttonBuilder3.toast = Toast3.ADAPTER.decode(protoReader);
                        break;
                    case 11:
                        buttonBuilder3.copyContent = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 12:
                        buttonBuilder3.outDesc = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 13:
                        buttonBuilder3.jumpType = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 14:
                        buttonBuilder3.sheetType = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 15:
                        buttonBuilder3.exitPageEvent = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 16:
                        buttonBuilder3.disableHover = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 17:
                        buttonBuilder3.tooltip = CardText2.ADAPTER.decode(protoReader);
                        break;
                    case 18:
                        buttonBuilder3.preAction = TypedPayload.ADAPTER.decode(protoReader);
                        break;
                    case 19:
                        // Recurses through the shared Button4.ADAPTER, and the reader bounds this
                        // nested read by its length prefix.
                        buttonBuilder3.addToCartButton = Button4.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so build() passes it into the message's unknown-field bytes.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        buttonBuilder3.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // tag 100 carries entries of the extra map
                buttonBuilder3.extra.putAll(this.extraAdapter.decode(protoReader));
            }
        }
    }
}
