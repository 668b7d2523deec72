/*
 * Reads a length-delimited protobuf message into a PaymentElement2 form element and computes how
 * many bytes such an element takes when written with Wire field tags. decode walks the tags of one
 * message, stores scalar values into fields and appends repeated entries to lists. It recurses
 * through PaymentElement2.ADAPTER for nested sub-elements. encodedSize adds the tagged size of
 * every field plus the element's retained unknown-field bytes. decode and encodedSize use the same
 * field numbers (1 to 11 and 21 to 28) and the same value adapter for each field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FormElementAdapter extends ProtoAdapter {
    public FormElementAdapter() {
        // LENGTH_DELIMITED means an element embedded in another message, such as an entry of
        // sub_element_list, is written as a length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentElement2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PaymentElement2 paymentElement2 = new PaymentElement2();
        // beginMessage limits the reader to this message's bytes and returns a token that
        // endMessage needs afterwards. At that limit nextTag returns -1, so the loop stops instead
        // of reading into the enclosing message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // For singular fields, a later occurrence of the same tag overwrites the
                    // earlier value, so the last one on the wire wins.
                    paymentElement2.element = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 2:
                    paymentElement2.icon_url = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 3:
                    paymentElement2.icon_url_dark = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 4:
                    paymentElement2.starling_key = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 5:
                    paymentElement2.style_type = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 6:
                    // Repeated fields are appended to, not replaced, so each occurrence of the tag
                    // adds one entry and entries keep their wire order.
                    paymentElement2.frontend_rule_list.add(FrontendRule2.ADAPTER.decode(protoReader));
                    continue;
                case 7:
                    paymentElement2.display_tag = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 8:
                    paymentElement2.param_name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 9:
                    paymentElement2.option_list.add(OptionItem.ADAPTER.decode(protoReader));
                    continue;
                case 10:
                    paymentElement2.placeholder_starling_key = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 11:
                    paymentElement2.sub_element_list.add(PaymentElement2.ADAPTER.decode(protoReader));
                    continue;
                default:
                    // Field numbers jump from 11 to 21, so numbers 12 to 20 fall through both
                    // switches and are skipped like any other unrecognised tag.
                    switch (nextTag) {
                        case 21:
                            paymentElement2.display_name = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 22:
                            paymentElement2.placeholder_display_name = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 23:
                            paymentElement2.need_encryption = ProtoAdapter.BOOL.decode(protoReader);
                            continue;
                        case 24:
                            paymentElement2.notification_url = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 25:
                            paymentElement2.configuration = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 26:
                            paymentElement2.description = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 27:
                            paymentElement2.inner_style_type = ProtoAdapter.INT64.decode(protoReader);
                            continue;
                        case 28:
                            paymentElement2.inner_configuration = TextInputConfig.ADAPTER.decode(protoReader);
                            continue;
                        default:
                            // An unknown tag is read with the raw adapter for its wire type and
                            // the value is dropped, which moves the reader past the field without
                            // storing it.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            continue;
                    }
            }
        }
        // Must run after the loop so the reader's limit returns to the enclosing message, which
        // can then continue past this element.
        protoReader.endMessage(beginMessage);
        return paymentElement2;
    }

    @Override
    public final int encodedSize(Object obj) {
        PaymentElement2 paymentElement2 = (PaymentElement2) obj;
        // Wire's encodedSizeWithTag returns 0 for a null value, and a repeated adapter counts one
        // tagged record per list entry. Tags from 16 upward need a two-byte key. For example,
        // need_encryption = true at tag 23 costs 3 bytes (key 184 is two varint bytes, plus one
        // value byte), while element = "ab" at tag 1 costs 4 (key, length 2, two bytes).
        return ProtoAdapter.STRING.encodedSizeWithTag(1, paymentElement2.element) + ProtoAdapter.STRING.encodedSizeWithTag(2, paymentElement2.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(3, paymentElement2.icon_url_dark) + ProtoAdapter.STRING.encodedSizeWithTag(4, paymentElement2.starling_key) + ProtoAdapter.STRING.encodedSizeWithTag(5, paymentElement2.style_type) + FrontendRule2.ADAPTER.asRepeated().encodedSizeWithTag(6, paymentElement2.frontend_rule_list) + ProtoAdapter.STRING.encodedSizeWithTag(7, paymentElement2.display_tag) + ProtoAdapter.STRING.encodedSizeWithTag(8, paymentElement2.param_name) + OptionItem.ADAPTER.asRepeated().encodedSizeWithTag(9, paymentElement2.option_list) + ProtoAdapter.STRING.encodedSizeWithTag(10, paymentElement2.placeholder_starling_key) + PaymentElement2.ADAPTER.asRepeated().encodedSizeWithTag(11, paymentElement2.sub_element_list) + ProtoAdapter.STRING.encodedSizeWithTag(21, paymentElement2.display_name) + ProtoAdapter.STRING.encodedSizeWithTag(22, paymentElement2.placeholder_display_name) + ProtoAdapter.BOOL.encodedSizeWithTag(23, paymentElement2.need_encryption) + ProtoAdapter.STRING.encodedSizeWithTag(24, paymentElement2.notification_url) + ProtoAdapter.STRING.encodedSizeWithTag(25, paymentElement2.configuration) + ProtoAdapter.STRING.encodedSizeWithTag(26, paymentElement2.description) + ProtoAdapter.INT64.encodedSizeWithTag(27, paymentElement2.inner_style_type) + TextInputConfig.ADAPTER.encodedSizeWithTag(28, paymentElement2.inner_configuration) + paymentElement2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
