/*
 * Wire protobuf message for a phone number field with four Strings: country_code, phone_number, a
 * hint and a sample_num; PhoneNumberInputAdapter handles its wire form, and the fields start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PhoneNumberInput extends Message<PhoneNumberInput, MessageBuilder105> {
    public static final ProtoAdapter<PhoneNumberInput> ADAPTER = new PhoneNumberInputAdapter();
    public String country_code;
    public String hint;
    public String phone_number;
    public String sample_num;

    public PhoneNumberInput() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder105 newTypedBuilder() {
        return null;
    }
}
