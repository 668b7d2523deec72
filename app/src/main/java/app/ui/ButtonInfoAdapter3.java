/*
 * Reads ButtonInfo6 messages from protobuf bytes by walking tags 1 to 7 and storing each value in
 * the matching public field of a fresh instance. It also adds up the encoded size of those same
 * tags. decode and encodedSize are linked only by the tag-to-field numbering, so the two must stay
 * in step when either one changes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for ButtonInfo6.
 *
 * Decodes messages and computes their encoded size; encoding writes nothing.
 *
 * @see ProtoAdapter
 */
public final class ButtonInfoAdapter3 extends ProtoAdapter {
    public ButtonInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo6.class);
    }

    /**
     * Fields missing from the input stay null. If a tag appears twice, the last value wins,
     * because each case overwrites its field.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ButtonInfo6 result = new ButtonInfo6();
        long _token = reader.beginMessage();
        // nextTag returns -1 once the bytes bounded by beginMessage are used up, which ends the
        // loop.
        for (int _tag; (_tag = reader.nextTag()) != -1;) {
            switch (_tag) {
                case 1:
                    result.status = ProtoAdapter.INT32.decode(reader);
                    break;

                case 2:
                    result.click_hint = ProtoAdapter.STRING.decode(reader);
                    break;

                case 3:
                    result.available_count = ProtoAdapter.INT32.decode(reader);
                    break;

                case 4:
                    result.button_style = ProtoAdapter.INT32.decode(reader);
                    break;

                case 5:
                    result.popup_style = ProtoAdapter.INT32.decode(reader);
                    break;

                case 6:
                    result.click_hint_toast_name = ProtoAdapter.STRING.decode(reader);
                    break;

                case 7:
                    result.button_text = ProtoAdapter.STRING.decode(reader);
                    break;

                default:
                    // Unknown tags are still read with the adapter for their wire type so the
                    // reader moves past them; the value is dropped, and result keeps no unknown
                    // fields.
                    FieldEncoding _fieldEncoding = reader.peekFieldEncoding();
                    Object value = _fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(_token);
        return result;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {

    }

    @Override
    public final int encodedSize(Object value) {

        ButtonInfo6 _size;
        _size = ((ButtonInfo6) value);
        // A null field adds 0. Example: status 1 and click_hint "OK", with the rest null, give 2
        // (one key byte and one varint byte) plus 4 (key, length and two bytes), for 6.
        return 0 + ProtoAdapter.INT32.encodedSizeWithTag(1, _size.status) + ProtoAdapter.STRING.encodedSizeWithTag(2, _size.click_hint) + ProtoAdapter.INT32.encodedSizeWithTag(3, _size.available_count) + ProtoAdapter.INT32.encodedSizeWithTag(4, _size.button_style) + ProtoAdapter.INT32.encodedSizeWithTag(5, _size.popup_style) + ProtoAdapter.STRING.encodedSizeWithTag(6, _size.click_hint_toast_name) + ProtoAdapter.STRING.encodedSizeWithTag(7, _size.button_text) + _size.unknownFields().size();
    }


}
