/*
 * Holds an immutable join-direct request with three required fields (an invoke id string, an
 * accept flag and nested business parameters), alongside unknown protobuf fields kept as raw
 * bytes. Equality, hashing and toString cover all three fields. newBuilder copies them into a
 * LinkMicJoinDirectParamBuilder, and wire conversion goes through the ADAPTER given to the Message
 * superclass.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicJoinDirectParam2 extends Message<LinkMicJoinDirectParam2, LinkMicJoinDirectParamBuilder> {
    public static final ProtoAdapter<LinkMicJoinDirectParam2> ADAPTER = new LinkMicJoinDirectParamAdapter();
    /**
     * Boxed false as the default for the accept flag. The constructors do not substitute it, so a
     * null passed in stays null.
     */
    public static final Boolean DEFAULT_IS_ACCEPT = Boolean.FALSE;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizJoinDirectParams#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicMultiLiveBizJoinDirectParams biz_params;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean is_accept;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String invoke_id;

    public LinkMicJoinDirectParam2(String invokeId, Boolean isAccept, LinkMicMultiLiveBizJoinDirectParams bizParams) {
        this(invokeId, isAccept, bizParams, ByteString.EMPTY);
    }

    public LinkMicJoinDirectParam2(String invokeId, Boolean isAccept, LinkMicMultiLiveBizJoinDirectParams bizParams, ByteString byteString) {
        super(ADAPTER, byteString);
        this.invoke_id = invokeId;
        this.is_accept = isAccept;
        this.biz_params = bizParams;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicJoinDirectParam2)) {
            return false;
        }
        LinkMicJoinDirectParam2 linkMicJoinDirectParam2 = (LinkMicJoinDirectParam2) obj;
        // Compares the unknown bytes first, then each required field with plain equals; all four
        // must match.
        if (unknownFields().equals(linkMicJoinDirectParam2.unknownFields()) && this.invoke_id.equals(linkMicJoinDirectParam2.invoke_id) && this.is_accept.equals(linkMicJoinDirectParam2.is_accept) && this.biz_params.equals(linkMicJoinDirectParam2.biz_params)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the inherited cache, where 0 means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode();
        // Example: unknown hash 1, invoke_id hash 2, is_accept hash 3 and biz_params hash 4 give
        // ((1*37+2)*37+3)*37+4 = 53506.
        int hashCode = (((((i * 37) + this.invoke_id.hashCode()) * 37) + this.is_accept.hashCode()) * 37) + this.biz_params.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkMicJoinDirectParamBuilder newBuilder() {
        LinkMicJoinDirectParamBuilder linkMicJoinDirectParamBuilder = new LinkMicJoinDirectParamBuilder();
        // The builder uses camel-case names, so each wire field is copied to its renamed
        // counterpart.
        linkMicJoinDirectParamBuilder.invokeId = this.invoke_id;
        linkMicJoinDirectParamBuilder.isAccept = this.is_accept;
        linkMicJoinDirectParamBuilder.bizParams = this.biz_params;
        linkMicJoinDirectParamBuilder.addUnknownFields(unknownFields());
        return linkMicJoinDirectParamBuilder;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", invoke_id=");
        stringBuilder.append(this.invoke_id);
        stringBuilder.append(", is_accept=");
        stringBuilder.append(this.is_accept);
        stringBuilder.append(", biz_params=");
        stringBuilder.append(this.biz_params);
        // Swaps the leading ", " for the type prefix.
        StringBuilder replace = stringBuilder.replace(0, 2, "LinkMicJoinDirectParam{");
        replace.append('}');
        return replace.toString();
    }
}
