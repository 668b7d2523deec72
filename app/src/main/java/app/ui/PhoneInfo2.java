/*
 * Wire message holding a phone number, a phone id and an encryption key as nullable strings,
 * serialized by PhoneInfoAdapter at tags 1 to 3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PhoneInfo2 extends Message<PhoneInfo2, PhoneInfoBuilder> {
    public static final ProtoAdapter<PhoneInfo2> ADAPTER = new PhoneInfoAdapter();
    public String encrypt_key;
    public String phone_id;
    public String phone_number;

    public PhoneInfo2() {
        // Starts with no unknown fields; fields are then set directly, as PhoneInfoAdapter.decode
        // does.
        super(ADAPTER, ByteString.EMPTY);
    }

    public final PhoneInfoBuilder newBuilder() {
        return null;
    }
}
