/*
 * Converts AccountBinding to and from protobuf bytes, mapping tag 1 to reason, 2 to
 * hashed_phone_number and 3 to external_username. decode fills a fresh message as tags arrive, and
 * encode writes the fields back in tag order. encodedSize has to equal the bytes encode writes,
 * because Wire uses it as the length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AccountBindingAdapter extends ProtoAdapter<AccountBinding> {
    public AccountBindingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AccountBinding.class);
    }

    public AccountBinding decode(ProtoReader protoReader) throws IOException {
        AccountBinding accountBinding = new AccountBinding();
        // The token from beginMessage goes back to endMessage once nextTag returns -1, which
        // closes this message's byte range.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return accountBinding;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        accountBinding.external_username = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    accountBinding.hashed_phone_number = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                accountBinding.reason = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, AccountBinding accountBinding) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag skips a null value, so an unset field adds no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, accountBinding.reason);
        protoAdapter.encodeWithTag(protoWriter, 2, accountBinding.hashed_phone_number);
        protoAdapter.encodeWithTag(protoWriter, 3, accountBinding.external_username);
        protoWriter.writeBytes(accountBinding.unknownFields());
    }

    public int encodedSize(AccountBinding accountBinding) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: reason "abc" with the other two fields null gives 1 key byte + 1 length byte +
        // 3 data bytes = 5.
        return protoAdapter.encodedSizeWithTag(1, accountBinding.reason) + protoAdapter.encodedSizeWithTag(2, accountBinding.hashed_phone_number) + protoAdapter.encodedSizeWithTag(3, accountBinding.external_username) + accountBinding.unknownFields().size();
    }
}
