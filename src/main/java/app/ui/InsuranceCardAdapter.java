/*
 * Reads InsuranceModule2 messages from protobuf bytes with Wire and computes their encoded length.
 * decode starts from a new object and assigns single fields directly. It appends to two lists, for
 * tags 4 and 5, and passes nested icons, list entries and the plan to those types' own adapters.
 * encodedSize sums the same six fields plus the unknownFields bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InsuranceCardAdapter extends ProtoAdapter<InsuranceModule2> {
    public InsuranceCardAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InsuranceModule2.class);
    }

    @Override
    public InsuranceModule2 decode(ProtoReader reader) throws IOException {
        InsuranceModule2 res = new InsuranceModule2();

        // beginMessage returns a token that bounds this message, and the token goes back to
        // endMessage when nextTag returns -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                break;
            } else {
                switch (tag) {
                    case 1:
                        res.icon = Icon3.ADAPTER.decode(reader);
                        break;
                    case 2:
                        res.change_plan_url = ProtoAdapter.STRING.decode(reader);
                        break;

                    case 3:
                        res.change_plan = ProtoAdapter.STRING.decode(reader);
                        break;

                    case 4:
                        // Each tag 4 occurrence adds one InsuranceInfo2, so entries keep wire
                        // order. The list must already exist on the new object, since it is never
                        // assigned here.
                        res.insurance_info_list.add(InsuranceInfo2.ADAPTER.decode(reader));
                        break;

                    case 5:
                        // Tag 5 fills a separate list with the same element type, so an entry
                        // lands only in the list for the tag it arrived under.
                        res.exposure_insurance_info_list.add(InsuranceInfo2.ADAPTER.decode(reader));
                        break;

                    case 6:
                        res.insurance_plan = ProductInsurance.ADAPTER.decode(reader);
                        break;

                    default:
                        // An unrecognized tag is read by the adapter for its wire type and
                        // discarded, so decoding goes on.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;

                }
            }
        }

        return res;
    }

    @Override
    public int encodedSize(InsuranceModule2 value) {
        // asRepeated counts each list element as its own tagged entry. Two 10-byte InsuranceInfo2
        // entries under tag 4 cost 2 × (1 key + 1 length + 10) = 24 bytes.
        return Icon3.ADAPTER.encodedSizeWithTag(1, value.icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.change_plan_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.change_plan)
                + InsuranceInfo2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.insurance_info_list)
                + InsuranceInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.exposure_insurance_info_list)
                + ProductInsurance.ADAPTER.encodedSizeWithTag(6, value.insurance_plan)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InsuranceModule2 value) {

    }
}
