/*
 * Reads InsuranceInfo2 objects from protobuf wire bytes and computes their encoded size through
 * the Wire library's ProtoAdapter contract. decode fills a new InsuranceInfo2 from tags 1 to 23
 * plus 100 and 101. It passes three price fields to PriceInfo3's adapter and the toast to
 * InsuranceToast's adapter, and reads the rest as strings, int32 or int64. encodedSize pairs the
 * same tags with the same adapters, so any tag or type change has to be made in both places to
 * keep the size consistent with what decode expects.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class InsuranceInfoAdapter extends ProtoAdapter<InsuranceInfo2> {
    public InsuranceInfoAdapter() {
        // LENGTH_DELIMITED means a nested InsuranceInfo2 is framed as key, byte length, body; the
        // class argument binds the adapter to InsuranceInfo2.
        super(FieldEncoding.LENGTH_DELIMITED, InsuranceInfo2.class);
    }

    /**
     * Fields may come in any order. For a single-valued tag that repeats, the last occurrence
     * wins, and nested PriceInfo3 or InsuranceToast values are replaced, not merged. Reader
     * IOExceptions propagate.
     */
    public InsuranceInfo2 decode(ProtoReader reader) throws IOException {
        InsuranceInfo2 build = new InsuranceInfo2();
        // The returned token must reach endMessage unchanged; it records where this message stops
        // inside the surrounding input.
        long beginMessage = reader.beginMessage();
        while (true) {
            // -1 marks the end of this message and is the only exit from the loop.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        build.insurance_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        build.insurance_protection_code = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        build.insurance_protection_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        build.description = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        build.introduce_url = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        // priority, selected, status and protection_priority are int32 varints:
                        // small non-negative values take one byte, negatives take ten.
                        build.priority = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 7:
                        // insurance_product_id is int64; a value up to 127 takes one byte, and
                        // larger ones grow by one byte per 7 bits, up to ten.
                        build.insurance_product_id = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 8:
                        build.insurance_product_name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        build.insurance_selected = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 10:
                        build.insurance_product_name_locale = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 11:
                        // Tags 11, 12 and 13 all use PriceInfo3's adapter, so decode tells the
                        // three premiums apart only by tag number; swapping two case numbers would
                        // silently swap the values.
                        build.insurance_premium_payment = PriceInfo3.ADAPTER.decode(reader);
                        break;
                    case 12:
                        build.insurance_premium = PriceInfo3.ADAPTER.decode(reader);
                        break;
                    case 13:
                        build.insurance_premium_before_promotion = PriceInfo3.ADAPTER.decode(reader);
                        break;
                    case 14:
                        build.currency = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 15:
                        build.insurance_partner_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 16:
                        build.insurance_partner_name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        build.promotion_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 18:
                        build.insurance_pay_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 19:
                        build.protection_priority = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 20:
                        // From tag 16 upward the key needs two bytes: (16 << 3) | 2 = 130, which
                        // is above the one-byte varint limit of 127.
                        build.insurance_product_name_en = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 21:
                        build.bill_pre_split_sku_sale_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 22:
                        build.insurance_status = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 23:
                        build.insurance_price = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 100:
                        // Tags jump from 23 to 100; numbers 24 to 99 are not matched and go to the
                        // default branch. Tag 100's key is (100 << 3) | 2 = 802, a two-byte
                        // varint.
                        build.abnormal_description = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 101:
                        // InsuranceToast's adapter consumes its own length-delimited body,
                        // including any fields inside it that it does not know.
                        build.toast = InsuranceToast.ADAPTER.decode(reader);
                        break;
                    default:
                        // An unmatched tag is skipped by reading it with the raw adapter for its
                        // wire type; the value is dropped, not kept on build.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                // Confirms the reader ended at the recorded boundary before handing back the
                // object.
                reader.endMessage(beginMessage);
                return build;
            }
        }
    }

    public int encodedSize(InsuranceInfo2 insuranceInfo) {
        // Adds key plus value bytes per field, with null fields counting zero in Wire. Example:
        // currency = "USD" at tag 14 costs 1 key byte + 1 length byte + 3 = 5;
        // abnormal_description = "x" at tag 100 costs 2 + 1 + 1 = 4. The unknownFields length is
        // added last.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, insuranceInfo.insurance_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, insuranceInfo.insurance_protection_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, insuranceInfo.insurance_protection_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, insuranceInfo.description) + ProtoAdapter.STRING.encodedSizeWithTag(5, insuranceInfo.introduce_url) + ProtoAdapter.INT32.encodedSizeWithTag(6, insuranceInfo.priority) + ProtoAdapter.INT64.encodedSizeWithTag(7, insuranceInfo.insurance_product_id) + ProtoAdapter.STRING.encodedSizeWithTag(8, insuranceInfo.insurance_product_name) + ProtoAdapter.INT32.encodedSizeWithTag(9, insuranceInfo.insurance_selected) + ProtoAdapter.STRING.encodedSizeWithTag(10, insuranceInfo.insurance_product_name_locale) + PriceInfo3.ADAPTER.encodedSizeWithTag(11, insuranceInfo.insurance_premium_payment) + PriceInfo3.ADAPTER.encodedSizeWithTag(12, insuranceInfo.insurance_premium) + PriceInfo3.ADAPTER.encodedSizeWithTag(13, insuranceInfo.insurance_premium_before_promotion) + ProtoAdapter.STRING.encodedSizeWithTag(14, insuranceInfo.currency) + ProtoAdapter.STRING.encodedSizeWithTag(15, insuranceInfo.insurance_partner_id) + ProtoAdapter.STRING.encodedSizeWithTag(16, insuranceInfo.insurance_partner_name) + ProtoAdapter.STRING.encodedSizeWithTag(17, insuranceInfo.promotion_id) + ProtoAdapter.STRING.encodedSizeWithTag(18, insuranceInfo.insurance_pay_type) + ProtoAdapter.INT32.encodedSizeWithTag(19, insuranceInfo.protection_priority) + ProtoAdapter.STRING.encodedSizeWithTag(20, insuranceInfo.insurance_product_name_en) + ProtoAdapter.STRING.encodedSizeWithTag(21, insuranceInfo.bill_pre_split_sku_sale_price) + ProtoAdapter.INT32.encodedSizeWithTag(22, insuranceInfo.insurance_status) + ProtoAdapter.STRING.encodedSizeWithTag(23, insuranceInfo.insurance_price) + ProtoAdapter.STRING.encodedSizeWithTag(100, insuranceInfo.abnormal_description) + InsuranceToast.ADAPTER.encodedSizeWithTag(101, insuranceInfo.toast) + insuranceInfo.unknownFields().size();
    }

    public void encode(ProtoWriter writer, InsuranceInfo2 insuranceInfo) throws IOException {
        // No fields are written.
    }
}
