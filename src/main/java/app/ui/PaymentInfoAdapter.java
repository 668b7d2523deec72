/*
 * Reads PaymentMethodsInfo2 objects from protobuf wire bytes and computes their encoded size
 * through the Wire library's ProtoAdapter contract. decode maps tags 1 to 20 onto a new
 * PaymentMethodsInfo2 and passes nested messages to the PaymentMethod2, Price3, PhotoList,
 * PaymentHintBanner and PhotoInfo adapters. Tags 8, 9, 10 and 18 build lists, and the rest set
 * single values. encodedSize pairs the same tags with the same adapters and sizes the list tags
 * one element at a time.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PaymentInfoAdapter extends ProtoAdapter<PaymentMethodsInfo2> {
    public PaymentInfoAdapter() {
        // LENGTH_DELIMITED frames a nested PaymentMethodsInfo2 as key, byte length, body; the
        // class argument binds the adapter to it.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentMethodsInfo2.class);
    }

    /**
     * Fields may come in any order. A single-valued tag seen twice keeps the last value, with
     * nested messages replaced, not merged. List tags append, and IOExceptions propagate.
     */
    public PaymentMethodsInfo2 decode(ProtoReader reader) throws IOException {
        PaymentMethodsInfo2 build = new PaymentMethodsInfo2();
        // The token marks this message's end inside the input and must reach endMessage unchanged.
        long beginMessage = reader.beginMessage();
        while (true) {
            // -1 signals the end of this message and is the loop's only exit.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Tags 1 and 7 each hold a single PaymentMethod2; a later occurrence of
                        // either tag replaces the earlier one.
                        build.credit_payment_method = PaymentMethod2.ADAPTER.decode(reader);
                        break;
                    case 2:
                        build.credit_payment_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // Tags 3 to 6 and 14 to 16 all use Price3's adapter and are told apart
                        // only by tag number, so the case numbers decide which amount each value
                        // lands in.
                        build.credit_payment_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 4:
                        build.credit_balance_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 5:
                        build.credit_freeze_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 6:
                        build.remained_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 7:
                        build.recommend_payment_method = PaymentMethod2.ADAPTER.decode(reader);
                        break;
                    case 8:
                        // Tags 8, 9 and 10 each append one PaymentMethod2 per occurrence, keeping
                        // wire order.
                        build.payment_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                        break;
                    case 9:
                        build.stored_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                        break;
                    case 10:
                        build.recommend_payment_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                        break;
                    case 11:
                        build.methods_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        // methods_photos is a single PhotoList; tag 18 instead collects separate
                        // PhotoInfo entries.
                        build.methods_photos = PhotoList.ADAPTER.decode(reader);
                        break;
                    case 13:
                        build.recommend_method_show_count = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 14:
                        build.non_time_limited_balance_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 15:
                        build.time_limited_balance_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 16:
                        build.recent_will_expire_balance_amount = Price3.ADAPTER.decode(reader);
                        break;
                    case 17:
                        // From tag 16 on, keys need two bytes: (17 << 3) | 2 = 138, above the
                        // one-byte limit of 127.
                        build.popup_info = PaymentHintBanner.ADAPTER.decode(reader);
                        break;
                    case 18:
                        build.method_photos_with_pm_code.add(PhotoInfo.ADAPTER.decode(reader));
                        break;
                    case 19:
                        build.first_payment_method_amount_title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 20:
                        build.second_payment_method_amount_title = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // An unmatched tag is read with the raw adapter for its wire type and
                        // dropped, leaving the reader at the next field.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                // Checks that the reader stopped at the recorded boundary before returning the
                // object.
                reader.endMessage(beginMessage);
                return build;
            }
        }
    }

    public int encodedSize(PaymentMethodsInfo2 paymentMethodsInfo) {
        // Adds key plus value bytes per field, null fields counting zero in Wire. Lists use
        // asRepeated, so three payment_methods at tag 8 cost three keys plus three length-prefixed
        // bodies. Example: methods_text = "ok" at tag 11 costs 1 + 1 + 2 = 4. unknownFields bytes
        // are added last.
        return PaymentMethod2.ADAPTER.encodedSizeWithTag(1, paymentMethodsInfo.credit_payment_method) + ProtoAdapter.STRING.encodedSizeWithTag(2, paymentMethodsInfo.credit_payment_type) + Price3.ADAPTER.encodedSizeWithTag(3, paymentMethodsInfo.credit_payment_amount) + Price3.ADAPTER.encodedSizeWithTag(4, paymentMethodsInfo.credit_balance_amount) + Price3.ADAPTER.encodedSizeWithTag(5, paymentMethodsInfo.credit_freeze_amount) + Price3.ADAPTER.encodedSizeWithTag(6, paymentMethodsInfo.remained_amount) + PaymentMethod2.ADAPTER.encodedSizeWithTag(7, paymentMethodsInfo.recommend_payment_method) + PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(8, paymentMethodsInfo.payment_methods) + PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(9, paymentMethodsInfo.stored_methods) + PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(10, paymentMethodsInfo.recommend_payment_methods) + ProtoAdapter.STRING.encodedSizeWithTag(11, paymentMethodsInfo.methods_text) + PhotoList.ADAPTER.encodedSizeWithTag(12, paymentMethodsInfo.methods_photos) + ProtoAdapter.INT32.encodedSizeWithTag(13, paymentMethodsInfo.recommend_method_show_count) + Price3.ADAPTER.encodedSizeWithTag(14, paymentMethodsInfo.non_time_limited_balance_amount) + Price3.ADAPTER.encodedSizeWithTag(15, paymentMethodsInfo.time_limited_balance_amount) + Price3.ADAPTER.encodedSizeWithTag(16, paymentMethodsInfo.recent_will_expire_balance_amount) + PaymentHintBanner.ADAPTER.encodedSizeWithTag(17, paymentMethodsInfo.popup_info) + PhotoInfo.ADAPTER.asRepeated().encodedSizeWithTag(18, paymentMethodsInfo.method_photos_with_pm_code) + ProtoAdapter.STRING.encodedSizeWithTag(19, paymentMethodsInfo.first_payment_method_amount_title) + ProtoAdapter.STRING.encodedSizeWithTag(20, paymentMethodsInfo.second_payment_method_amount_title) + paymentMethodsInfo.unknownFields().size();
    }

    public void encode(ProtoWriter writer, PaymentMethodsInfo2 paymentMethodsInfo) throws IOException {
        // No fields are written.
    }
}
