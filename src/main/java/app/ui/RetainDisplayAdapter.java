/*
 * Reads and sizes RetainDisplayInfoResult messages, which hold a voucher retain display at tag 1
 * and a common retain display, a DialogInfo3, at tag 2. decode hands each nested body to that
 * type's adapter and skips any other tag until nextTag returns -1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RetainDisplayAdapter extends ProtoAdapter<RetainDisplayInfoResult> {
    public RetainDisplayAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RetainDisplayInfoResult.class);
    }

    @Override
    public RetainDisplayInfoResult decode(ProtoReader protoReader) {
        RetainDisplayInfoResult message = new RetainDisplayInfoResult();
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
                    // DialogInfo3.ADAPTER reads only the nested length-delimited bytes, then this
                    // loop continues with the next outer tag.
                    message.common_retain_display_info = DialogInfo3.ADAPTER.decode(protoReader);
                }
            } else {
                message.voucher_retain_display_info = VoucherRetainDisplay.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(RetainDisplayInfoResult retainDisplayInfoResult) {
        RetainDisplayInfoResult retainDisplayInfoResult2 = retainDisplayInfoResult;
        // If both fields are null, the size is just the unknown bytes' length, which is 0 for a
        // decoded message.
        return VoucherRetainDisplay.ADAPTER.encodedSizeWithTag(1, retainDisplayInfoResult2.voucher_retain_display_info) + DialogInfo3.ADAPTER.encodedSizeWithTag(2, retainDisplayInfoResult2.common_retain_display_info) + retainDisplayInfoResult2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, RetainDisplayInfoResult retainDisplayInfoResult) {
    }
}
