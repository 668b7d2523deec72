/*
 * Reads and sizes CashierBottomSheetInfo messages, which hold an int32 scene at tag 1 and a nested
 * CashierBottomSheet at tag 2 that is parsed by that message's own adapter. Decoding stops when
 * nextTag returns -1, and other tags are read and discarded.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CashierSceneInfoAdapter extends ProtoAdapter<CashierBottomSheetInfo> {
    public CashierSceneInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CashierBottomSheetInfo.class);
    }

    @Override
    public CashierBottomSheetInfo decode(ProtoReader protoReader) {
        CashierBottomSheetInfo message = new CashierBottomSheetInfo();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // The nested adapter reads only its own length-delimited bytes, then control
                    // returns here for the next outer tag. A second tag 2 replaces the first
                    // sheet.
                    message.cashier_bottom_sheet = CashierBottomSheet.ADAPTER.decode(protoReader);
                }
            } else {
                message.scene = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(CashierBottomSheetInfo cashierBottomSheetInfo) {
        CashierBottomSheetInfo cashierBottomSheetInfo2 = cashierBottomSheetInfo;
        // A scene of 7 adds 2 bytes (tag byte plus one varint byte), and a null sheet adds
        // nothing.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, cashierBottomSheetInfo2.scene) + CashierBottomSheet.ADAPTER.encodedSizeWithTag(2, cashierBottomSheetInfo2.cashier_bottom_sheet) + cashierBottomSheetInfo2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CashierBottomSheetInfo cashierBottomSheetInfo) {
    }
}
