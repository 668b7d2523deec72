/*
 * Reads ProductInsurance messages from protobuf bytes with Wire and computes their encoded length.
 * decode assigns IDs, strings and a nested Icon3 to a new object and appends InsurancePlanDetail
 * entries for each tag 5. encodedSize sums the same six fields plus unknownFields, so it can serve
 * as the length prefix when the message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProductInsuranceAdapter extends ProtoAdapter<ProductInsurance> {
    public ProductInsuranceAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ProductInsurance.class);
    }

    @Override
    public ProductInsurance decode(ProtoReader reader) throws IOException {
        ProductInsurance res = new ProductInsurance();
        // The token bounds reading to this message and is passed back to endMessage at the end.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                break;
            } else {
                switch (tag) {
                    case 1:
                        res.sku_id = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        res.product_id = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        // Icon3.ADAPTER reads just the nested icon's bytes and leaves the reader
                        // at the next tag here.
                        res.power_by_icon = Icon3.ADAPTER.decode(reader);
                        break;
                    case 4:
                        res.power_by = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        // Each tag 5 appends one detail in wire order, so the list must already
                        // exist on the new object.
                        res.insurance_plan_detail.add(InsurancePlanDetail.ADAPTER.decode(reader));
                        break;
                    case 6:
                        res.insurance_token = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Unknown tags are read and thrown away so the loop can continue.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            }
        }

        return res;
    }

    @Override
    public int encodedSize(ProductInsurance value) {
        // Example: sku_id 1 under tag 1 adds 2 bytes, and insurance_token "ab" under tag 6 adds 1
        // key + 1 length + 2 = 4 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.sku_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.product_id)
                + Icon3.ADAPTER.encodedSizeWithTag(3, value.power_by_icon)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.power_by)
                + InsurancePlanDetail.ADAPTER.asRepeated().encodedSizeWithTag(5, value.insurance_plan_detail)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.insurance_token)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductInsurance value) {

    }
}
