/*
 * Converts DialogInfo2 messages between protobuf wire bytes and objects with the Wire runtime.
 * decode reads one message's tags and checks 199 and 200 before a switch that covers tags 1 to 11;
 * any other tag is skipped. encodedSize totals the tagged size of every set field, including the
 * two high tags, plus held unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DialogInfoAdapter extends ProtoAdapter {
    public DialogInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DialogInfo2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        DialogInfo2 value = new DialogInfo2();
        // The token from beginMessage must be passed to endMessage once nextTag reports -1 for the
        // end of this message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Dispatch goes in three steps: tag 199 skips both ifs and reaches the da_info_type
            // read; tag 200 passes the first test, fails the second and falls to the da_info read;
            // every other tag enters the switch, where each case continues the loop.
            if (nextTag != 199) {
                if (nextTag != 200) {
                    switch (nextTag) {
                        case 1:
                            value.title = ProtoAdapter.STRING.decode(reader);
                            continue;
                        case 2:
                            value.message = ProtoAdapter.STRING.decode(reader);
                            continue;
                        case 3:
                            value.dialog_type = ProtoAdapter.INT32.decode(reader);
                            continue;
                        case 4:
                            // BOOL is a varint of 0 or 1, so a set has_close_button costs 2 bytes
                            // with its key.
                            value.has_close_button = ProtoAdapter.BOOL.decode(reader);
                            continue;
                        case 5:
                            value.button_direction = ProtoAdapter.INT32.decode(reader);
                            continue;
                        case 6:
                            // Repeated: each tag-6 entry appends one DialogButton2, in wire order.
                            value.dialog_button.add(DialogButton2.ADAPTER.decode(reader));
                            continue;
                        case 7:
                            value.dialog_level = ProtoAdapter.INT32.decode(reader);
                            continue;
                        case 8:
                            value.light_icon = ProtoAdapter.STRING.decode(reader);
                            continue;
                        case 9:
                            value.dark_icon = ProtoAdapter.STRING.decode(reader);
                            continue;
                        case 10:
                            value.address_location = MapPinConfig.ADAPTER.decode(reader);
                            continue;
                        case 11:
                            value.mask_style = ProtoAdapter.INT32.decode(reader);
                            continue;
                        default:
                            // Skip fields this adapter does not know
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                            continue;
                    }
                }
                // Only tag 200 reaches here, since every switch case continues past it.
                value.da_info = ProtoAdapter.STRING.decode(reader);
                continue;
            }
            value.da_info_type = ProtoAdapter.INT32.decode(reader);
        }
        reader.endMessage(beginMessage);
        return value;
    }

    @Override
    public final int encodedSize(Object o) {
        DialogInfo2 value = (DialogInfo2) o;
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        int size = stringAdapter.encodedSizeWithTag(1, value.title) + stringAdapter.encodedSizeWithTag(2, value.message);
        ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
        return size + int32Adapter.encodedSizeWithTag(3, value.dialog_type)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_close_button)
                + int32Adapter.encodedSizeWithTag(5, value.button_direction)
                + DialogButton2.ADAPTER.asRepeated().encodedSizeWithTag(6, value.dialog_button)
                + int32Adapter.encodedSizeWithTag(7, value.dialog_level)
                + stringAdapter.encodedSizeWithTag(8, value.light_icon)
                + stringAdapter.encodedSizeWithTag(9, value.dark_icon)
                + MapPinConfig.ADAPTER.encodedSizeWithTag(10, value.address_location)
                + int32Adapter.encodedSizeWithTag(11, value.mask_style)
                + int32Adapter.encodedSizeWithTag(199, value.da_info_type)
                + stringAdapter.encodedSizeWithTag(200, value.da_info)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) {}
}
