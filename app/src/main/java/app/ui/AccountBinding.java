/*
 * Wire protobuf message with three optional strings. AccountBindingAdapter sets these public
 * fields while decoding and reads them back when encoding. Every instance shares the one static
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AccountBinding extends Message<AccountBinding, AccountBindingBuilder> {
    public static final ProtoAdapter<AccountBinding> ADAPTER;

    public String reason;

    public String hashed_phone_number;

    public String external_username;

    @Override // com.squareup.wire.Message
    public AccountBindingBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        AccountBindingAdapter adapter = new AccountBindingAdapter();
        ADAPTER = adapter;
    }

    public AccountBinding() {
        // Starts with an empty unknown-field buffer, so unknownFields() adds no bytes when
        // encoding.
        super(ADAPTER, ByteString.EMPTY);
    }

    public AccountBindingBuilder newTypedBuilder() {
        return null;
    }
}
