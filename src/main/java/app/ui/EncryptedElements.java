/*
 * Wire protobuf message holding a repeated list of MaskedCode entries and an rsa_pub_key String,
 * read and sized by EncryptedElementsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class EncryptedElements extends Message<EncryptedElements, EncryptedElementsBuilder> {
    public static final ProtoAdapter<EncryptedElements> ADAPTER = new EncryptedElementsAdapter();
    /**
     * Decoding appends one MaskedCode per tag 1 entry, so this list must start non-null.
     */
    public List<MaskedCode> elems = ListUtils15.newMutableList();
    public String rsa_pub_key;

    public EncryptedElements() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public EncryptedElementsBuilder newTypedBuilder() {
        return null;
    }
}
