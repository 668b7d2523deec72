/*
 * Reads and sizes CashierBottomSheet in protobuf wire format. decode walks the tags until the
 * reader reports -1, sends each of tags 1 to 6 to the matching scalar or nested adapter, and skips
 * the rest. encodedSize adds up the same six fields plus any unknown bytes. Tags 3 and 5 are
 * repeated, so each occurrence appends to its list, while a repeated scalar tag overwrites the
 * earlier value.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CashierBottomSheetAdapter extends ProtoAdapter<CashierBottomSheet> {
    public CashierBottomSheetAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CashierBottomSheet.class);
    }

    @Override
    public CashierBottomSheet decode(ProtoReader protoReader) {
        CashierBottomSheet message = new CashierBottomSheet();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    message.title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    message.sub_title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    // Each tag 3 occurrence is one PrefixText, so three occurrences in the input
                    // give a three-element list in input order.
                    message.content.add(PrefixText.ADAPTER.decode(protoReader));
                    break;
                case 4:
                    message.button_direction = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 5:
                    message.dialog_button.add(DialogButton2.ADAPTER.decode(protoReader));
                    break;
                case 6:
                    message.da_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are consumed by the adapter for their wire encoding and
                    // discarded, which keeps the reader aligned on the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(CashierBottomSheet cashierBottomSheet) {
        CashierBottomSheet cashierBottomSheet2 = cashierBottomSheet;
        // Example: title "ab" costs 4 bytes (tag byte, length byte, two bytes of text),
        // button_direction 1 costs 2, and an empty list or a null field costs 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cashierBottomSheet2.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, cashierBottomSheet2.sub_title) + PrefixText.ADAPTER.asRepeated().encodedSizeWithTag(3, cashierBottomSheet2.content) + ProtoAdapter.INT32.encodedSizeWithTag(4, cashierBottomSheet2.button_direction) + DialogButton2.ADAPTER.asRepeated().encodedSizeWithTag(5, cashierBottomSheet2.dialog_button) + ProtoAdapter.STRING.encodedSizeWithTag(6, cashierBottomSheet2.da_info) + cashierBottomSheet2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CashierBottomSheet cashierBottomSheet) {
    }
}
