/*
 * Reads PreBillInfo from protobuf wire data and measures its encoded size. decode fills a fresh
 * PreBillInfo from tag 1 (change_type) and tags 2 and 3 (strings). encodedSize adds up the tagged
 * sizes of those same fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PreBillInfoAdapter extends ProtoAdapter<PreBillInfo> {
    
    public PreBillInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PreBillInfo.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PreBillInfo preBillInfo) throws IOException {
    }

    @Override
    public final int encodedSize(PreBillInfo preBillInfo) {
        PreBillInfo preBillInfo2 = preBillInfo;
        // Null fields add 0; change_type 3 adds 2 bytes, and a pre_bill_info_log_id of "xy" adds 4
        // (tag, length, two bytes).
        return ProtoAdapter.INT32.encodedSizeWithTag(1, preBillInfo2.change_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, preBillInfo2.pre_bill_info_log_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, preBillInfo2.extra_data) + preBillInfo2.unknownFields().size();
    }

    @Override
    public final PreBillInfo decode(ProtoReader protoReader) throws IOException {
        PreBillInfo preBillInfo = new PreBillInfo();
        // beginMessage limits reading to this message; endMessage with the same token must follow
        // the loop.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                preBillInfo.change_type = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                preBillInfo.pre_bill_info_log_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are decoded by the raw adapter for their encoding and
                // dropped, which skips their bytes.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                preBillInfo.extra_data = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return preBillInfo;
    }
}
