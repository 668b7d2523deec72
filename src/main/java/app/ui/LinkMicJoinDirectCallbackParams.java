/*
 * Pairs a required join-direct parameter message with a required callback message into one
 * immutable protobuf message that also keeps unknown fields as raw bytes. Equality and hashing
 * cover both fields and the unknown bytes. newBuilder copies all three into a
 * LinkMicJoinDirectCallbackParamsBuilder, and serialization is delegated to the ADAPTER handed to
 * the Message superclass.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicJoinDirectCallbackParams extends Message<LinkMicJoinDirectCallbackParams, LinkMicJoinDirectCallbackParamsBuilder> {
    public static final ProtoAdapter<LinkMicJoinDirectCallbackParams> ADAPTER = new LinkMicJoinDirectCallbackParamsAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Tag 2. The adapter writes it after param and sizes it in the same order.
     */
    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final MoltenFfiInstanceMsg2 callback;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicJoinDirectParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicJoinDirectParam2 param;

    public LinkMicJoinDirectCallbackParams(LinkMicJoinDirectParam2 linkMicJoinDirectParam2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2) {
        // Supplies ByteString.EMPTY as the unknown fields.
        this(linkMicJoinDirectParam2, moltenFfiInstanceMsg2, ByteString.EMPTY);
    }

    public LinkMicJoinDirectCallbackParams(LinkMicJoinDirectParam2 linkMicJoinDirectParam2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.param = linkMicJoinDirectParam2;
        this.callback = moltenFfiInstanceMsg2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicJoinDirectCallbackParams)) {
            return false;
        }
        LinkMicJoinDirectCallbackParams linkMicJoinDirectCallbackParams = (LinkMicJoinDirectCallbackParams) obj;
        // Both fields are required, so they are compared with plain equals. Any mismatch,
        // including in the unknown bytes, makes the messages unequal.
        if (unknownFields().equals(linkMicJoinDirectCallbackParams.unknownFields()) && this.param.equals(linkMicJoinDirectCallbackParams.param) && this.callback.equals(linkMicJoinDirectCallbackParams.callback)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode();
        // Each part is folded in with a multiplier of 37: unknown hash 1, param hash 2 and
        // callback hash 3 give (1*37+2)*37+3 = 1446.
        int hashCode = (((i * 37) + this.param.hashCode()) * 37) + this.callback.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkMicJoinDirectCallbackParamsBuilder newBuilder() {
        LinkMicJoinDirectCallbackParamsBuilder linkMicJoinDirectCallbackParamsBuilder = new LinkMicJoinDirectCallbackParamsBuilder();
        linkMicJoinDirectCallbackParamsBuilder.param = this.param;
        linkMicJoinDirectCallbackParamsBuilder.callback = this.callback;
        linkMicJoinDirectCallbackParamsBuilder.addUnknownFields(unknownFields());
        return linkMicJoinDirectCallbackParamsBuilder;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", param=");
        stringBuilder.append(this.param);
        stringBuilder.append(", callback=");
        stringBuilder.append(this.callback);
        // The leading ", " of the first part is overwritten with the fixed prefix before the
        // closing brace is appended.
        StringBuilder replace = stringBuilder.replace(0, 2, "FuncParamsX955b0a35168f2062{");
        replace.append('}');
        return replace.toString();
    }
}
