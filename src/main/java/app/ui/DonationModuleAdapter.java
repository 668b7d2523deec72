/*
 * Decodes DonationModule2 from protobuf wire data and computes its size. The decode loop keeps
 * reading tags until nextTag returns -1, then closes the nested message with the token from
 * beginMessage. Only tag 1 is kept, as a DonationModuleProto.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DonationModuleAdapter extends ProtoAdapter<DonationModule2> {
    public DonationModuleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DonationModule2.class);
    }

    @Override
    public DonationModule2 decode(ProtoReader reader) throws IOException {
        DonationModule2 donationModule2 = new DonationModule2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // Tags other than 1 are consumed with the adapter for their wire encoding and
                // discarded, so the reader stays aligned on the next field.
                if (nextTag != 1) {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    donationModule2.donation_display_module = DonationModuleProto.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return donationModule2;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, DonationModule2 donationModule2) throws IOException {
    }

    @Override
    public int encodedSize(DonationModule2 donationModule2) {
        // A null donation_display_module contributes 0, so a message with only empty unknown
        // fields sizes to 0.
        return DonationModuleProto.ADAPTER.encodedSizeWithTag(1, donationModule2.donation_display_module) + donationModule2.unknownFields().size();
    }
}
