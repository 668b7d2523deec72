/*
 * Immutable protobuf message that carries one required string, layout_key, at field tag 1, built
 * on the Wire runtime. Instances come from LayoutKeyBodyBuilder.build() or from the public
 * constructors. LayoutKeyBodyAdapter, held in ADAPTER and handed to the superclass, converts them
 * to and from bytes. Fields that decoding does not recognise travel along as unknownFields and
 * count in equality, hashing and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutKeyBody extends Message<LayoutKeyBody, LayoutKeyBodyBuilder> {
    public static final ProtoAdapter<LayoutKeyBody> ADAPTER = new LayoutKeyBodyAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String layout_key;

    /**
     * Passes ByteString.EMPTY, so a message made here carries no unknown fields.
     */
    public LayoutKeyBody(String layoutKey) {
        this(layoutKey, ByteString.EMPTY);
    }

    public LayoutKeyBody(String layoutKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.layout_key = layoutKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LayoutKeyBody)) {
            return false;
        }
        LayoutKeyBody layoutKeyBody = (LayoutKeyBody) obj;
        // layout_key is dereferenced directly, so this relies on it being non-null, which build()
        // enforces before construction.
        return unknownFields().equals(layoutKeyBody.unknownFields()) && this.layout_key.equals(layoutKeyBody.layout_key);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field holds 0 until the hash is first computed; a hash that
        // really equals 0 is just recomputed on each call.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.layout_key.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public LayoutKeyBodyBuilder newBuilder() {
        LayoutKeyBodyBuilder layoutKeyBodyBuilder = new LayoutKeyBodyBuilder();
        layoutKeyBodyBuilder.layout_key = this.layout_key;
        layoutKeyBodyBuilder.addUnknownFields(unknownFields());
        return layoutKeyBodyBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", layout_key=");
        sb.append(this.layout_key);
        // The buffer starts with ", ", and replace(0, 2, ...) swaps that separator for the type
        // prefix, so layout_key "main" prints as the prefix followed by layout_key=main}.
        return sb.replace(0, 2, "FuncParamsX67934ce05f53bb24{").append('}').toString();
    }
}
