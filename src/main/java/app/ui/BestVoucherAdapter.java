/*
 * Reads BestVoucher from protobuf, appending one list entry for each tag 1 or tag 2 field it
 * meets. encodedSize sizes the two repeated fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BestVoucherAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        BestVoucher bestVoucher = new BestVoucher();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // Each occurrence of tag 1 adds one id, keeping input order and keeping
                        // duplicates.
                        bestVoucher.best_voucher_type_ids.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Tag 2 values are decoded by VoucherInstance.ADAPTER and appended in the
                        // order they are read.
                        bestVoucher.best_voucher_metas.add(VoucherInstance.ADAPTER.decode(reader));
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return bestVoucher;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        BestVoucher bestVoucher = (BestVoucher) obj;
        // Repeated fields are sized per element, each with its own key: ids "a" and "bc" cost 3 +
        // 4, 7 bytes; an empty list adds nothing.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, bestVoucher.best_voucher_type_ids) + VoucherInstance.ADAPTER.asRepeated().encodedSizeWithTag(2, bestVoucher.best_voucher_metas) + bestVoucher.unknownFields().size();
    }

    public BestVoucherAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BestVoucher.class);
    }
}
