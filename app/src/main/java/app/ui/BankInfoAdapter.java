/*
 * Reads a length-delimited protobuf BankInfo from a Wire ProtoReader and sizes one the same way.
 * Tags 1, 2 and 3 map to bank_code, bank_name and icon_url.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BankInfoAdapter extends ProtoAdapter<BankInfo> {
    public BankInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BankInfo.class);
    }

    @Override
    public final int encodedSize(BankInfo value) {
        // Sums each tagged string's size, and a null field adds zero. Example: bank_code "ABC"
        // costs 1 tag byte, 1 length byte and 3 data bytes, so 5.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bank_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bank_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_url) + value.unknownFields().size();
    }

    @Override
    public final BankInfo decode(ProtoReader reader) throws IOException {
        BankInfo bankinfo = new BankInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag gives -1 at the end of this message's bytes, which ends the loop. Absent
            // tags leave their field null, and a repeated tag overwrites the earlier value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                bankinfo.bank_code = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                bankinfo.bank_name = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Any other tag is read with the adapter for its wire encoding and dropped, which
                // moves the reader past its value.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                bankinfo.icon_url = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Closes the scope that beginMessage opened; the token passed must be the one it returned.
        reader.endMessage(token);
        return bankinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, BankInfo value) {
    }
}
