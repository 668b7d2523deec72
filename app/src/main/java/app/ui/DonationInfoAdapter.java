/*
 * Decodes a length-delimited protobuf DonationInfo2 and sizes one. Tag 1 is donation_id, tag 2 is
 * donation_fee and tag 3 is currency, which differs from the field order in DonationInfo2.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DonationInfoAdapter extends ProtoAdapter<DonationInfo2> {
    public DonationInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DonationInfo2.class);
    }

    @Override
    public final int encodedSize(DonationInfo2 value) {
        // Adds tag, length varint and bytes for each non-null string. Example: a 5-byte fee string
        // costs 7 bytes, while a 200-byte id needs a 2-byte length, so 1 + 2 + 200 = 203.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.donation_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.donation_fee) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency) + value.unknownFields().size();
    }

    @Override
    public final DonationInfo2 decode(ProtoReader reader) throws IOException {
        DonationInfo2 donationinfo = new DonationInfo2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 signals the end of this message. Fields whose tags never appear stay null, and
            // duplicates overwrite.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                donationinfo.donation_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                donationinfo.donation_fee = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Unknown tags are skipped by decoding and dropping their value with the adapter
                // for the peeked wire encoding.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                donationinfo.currency = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Closes the nested scope; the token must come from the matching beginMessage call.
        reader.endMessage(token);
        return donationinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, DonationInfo2 value) {
    }
}
