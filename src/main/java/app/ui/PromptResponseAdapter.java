/*
 * Reads a protobuf message into an ExceptionInfo by assigning tags 1 to 9 to its fields, appending
 * each tag 7 occurrence to input_box_hint_content_list and skipping unknown tags. encodedSize
 * totals every field's tagged size plus the object's unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PromptResponseAdapter extends ProtoAdapter<ExceptionInfo>
{
    public PromptResponseAdapter()
    {
        // Registered as length-delimited because the message is carried as a byte count followed
        // by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, ExceptionInfo.class);
    }

    @Override
    public ExceptionInfo decode(ProtoReader reader) throws IOException {
        ExceptionInfo info = new ExceptionInfo();

        // nextTag reports -1 once the bytes bounded by this token are used up.
        var token = reader.beginMessage();

        while (true) {
            int f = reader.nextTag();

            if (f == -1) break;

            switch (f) {
                case 1:
                    info.exception_ux_type = INT32.decode(reader);
                    break;
                case 2:
                    // A bool is one varint byte, so a set render_page adds 2 bytes with its key.
                    info.render_page = BOOL.decode(reader);
                    break;
                case 3:
                    info.dialog_content = DialogInfo2.ADAPTER.decode(reader);
                    break;
                case 4:
                    info.toast_content = InsuranceToast.ADAPTER.decode(reader);
                    break;
                case 5:
                    info.verification_content = STRING.decode(reader);
                    break;
                case 6:
                    info.redirect_content = PageJump.ADAPTER.decode(reader);
                    break;
                case 7:
                    // Each tag 7 occurrence adds one InputHint in wire order, while the other tags
                    // overwrite their field.
                    info.input_box_hint_content_list.add(InputHint.ADAPTER.decode(reader));
                    break;
                case 8:
                    info.screen_content = InfoCard.ADAPTER.decode(reader);
                    break;
                case 9:
                    info.anchor_module = STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are consumed with the raw adapter for their encoding and
                    // dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }

        reader.endMessage(token);
        return info;
    }

    @Override
    public void encode(ProtoWriter writer, ExceptionInfo value) {
        // Writes nothing for this message.
    }

    @Override
    public int encodedSize(ExceptionInfo value) {
        // The nested DialogInfo2, InsuranceToast, PageJump and InfoCard values each add their key,
        // a length varint and their own encodedSize. Null ones add 0.
        return INT32.encodedSizeWithTag(1, value.exception_ux_type) +
        BOOL.encodedSizeWithTag(2, value.render_page) +
        DialogInfo2.ADAPTER.encodedSizeWithTag(3, value.dialog_content) +
        InsuranceToast.ADAPTER.encodedSizeWithTag(4, value.toast_content) +
        STRING.encodedSizeWithTag(5, value.verification_content) +
        PageJump.ADAPTER.encodedSizeWithTag(6, value.redirect_content) +
        InputHint.ADAPTER.asRepeated().encodedSizeWithTag(7, value.input_box_hint_content_list) +
        InfoCard.ADAPTER.encodedSizeWithTag(8, value.screen_content) +
        STRING.encodedSizeWithTag(9, value.anchor_module) +
        value.unknownFields().size();

    }
}
