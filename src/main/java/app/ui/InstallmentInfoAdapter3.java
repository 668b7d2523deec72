/*
 * Wire codec for InstallmentInfo3: decode fills a new instance tag by tag, setting the tag-1
 * string and appending every tag-2 InstallmentOption, while encodedSize adds the tagged sizes of
 * both fields and any stored unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InstallmentInfoAdapter3 extends ProtoAdapter<InstallmentInfo3> {
    public InstallmentInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, InstallmentInfo3.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final InstallmentInfo3 decode(ProtoReader protoReader) throws IOException {
        InstallmentInfo3 installmentInfo3 = new InstallmentInfo3();
        // Paired with endMessage below once nextTag returns -1, closing the nested message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return installmentInfo3;
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier string, so the last one wins.
                installmentInfo3.payment_price_version_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Other tags are read and dropped rather than kept as unknown fields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                installmentInfo3.installment_button.add(InstallmentOption.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(InstallmentInfo3 installmentInfo3) {
        // A null string adds 0; the repeated adapter sums one tagged entry per element, so a
        // string "ab" and an empty list give 1+1+2 = 4 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, installmentInfo3.payment_price_version_id) + InstallmentOption.ADAPTER.asRepeated().encodedSizeWithTag(2, installmentInfo3.installment_button) + installmentInfo3.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, InstallmentInfo3 installmentInfo3) {
    }
}
