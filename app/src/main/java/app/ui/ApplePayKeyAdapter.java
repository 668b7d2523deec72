/*
 * Wire adapter for ApplePayKeyMessage. decode reads field 1 of a length-delimited message as a
 * string into `apple_pay_pub_key` and skips every other field. encodedSize adds that field's
 * tagged size to the byte count of the message's stored unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ApplePayKeyAdapter extends ProtoAdapter<ApplePayKeyMessage> {
    public ApplePayKeyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ApplePayKeyMessage.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ApplePayKeyMessage applePayKeyMessage) throws IOException {
    }

    @Override
    public final int encodedSize(ApplePayKeyMessage applePayKeyMessage) {
        // The total is field 1's tagged string size plus the length of the unknown-field bytes
        // held on the message.
        return applePayKeyMessage.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, applePayKeyMessage.apple_pay_pub_key);
    }

    @Override
    public final ApplePayKeyMessage decode(ProtoReader protoReader) throws IOException {
        ApplePayKeyMessage message = new ApplePayKeyMessage();
        long token = protoReader.beginMessage();
        while(true) {
            int tag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            if(tag == -1) {
                break;
            }
            if(tag == 1) {
                message.apple_pay_pub_key = ProtoAdapter.STRING.decode(protoReader);
            }
            else {
                // Any tag other than 1 is read with the raw adapter for its wire encoding and then
                // discarded, so it is not kept on the message.
                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // endMessage must receive the token from beginMessage to close this nested read.
        protoReader.endMessage(token);
        return message;
    }
}
