/*
 * Immutable Wire protobuf message holding an optional nested biz_extra (tag 1) and a required
 * 64-bit retry_count (tag 2). The shared ADAPTER reads and writes it. newBuilder opens an editable
 * copy, and LinkMicJoinRetryInfoBuilder turns that copy back into a message. Bytes for
 * unrecognized tags are kept in unknownFields, so they survive a decode and re-encode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicJoinRetryInfo extends Message<LinkMicJoinRetryInfo, LinkMicJoinRetryInfoBuilder> {
    public static final ProtoAdapter<LinkMicJoinRetryInfo> ADAPTER = new LinkMicJoinRetryInfoAdapter();
    public static final Long DEFAULT_RETRY_COUNT = Long.valueOf(0);
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicJoinChannelRspBizExtra#ADAPTER", tag = 1)
    public final LinkMicJoinChannelRspBizExtra biz_extra;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long retry_count;

    /**
     * Convenience constructor that attaches no unknown fields.
     */
    public LinkMicJoinRetryInfo(LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra, Long l) {
        this(linkMicJoinChannelRspBizExtra, l, ByteString.EMPTY);
    }

    public LinkMicJoinRetryInfo(LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.biz_extra = linkMicJoinChannelRspBizExtra;
        this.retry_count = l;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicJoinRetryInfo)) {
            return false;
        }
        LinkMicJoinRetryInfo linkMicJoinRetryInfo = (LinkMicJoinRetryInfo) obj;
        // retry_count is compared with equals directly because the builder only builds when it is
        // non-null. The optional biz_extra goes through a null-tolerant comparison instead.
        if (!unknownFields().equals(linkMicJoinRetryInfo.unknownFields()) || !ProtoFieldUtils.areEqual(this.biz_extra, linkMicJoinRetryInfo.biz_extra) || !this.retry_count.equals(linkMicJoinRetryInfo.retry_count)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        // A cached value of 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is therefore recomputed on every call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode = unknownFields().hashCode() * 37;
        if (this.biz_extra != null) {
            i = this.biz_extra.hashCode();
        } else {
            i = 0;
        }
        // Each part folds in as (acc * 37) + partHash, and a missing biz_extra counts as 0.
        i = ((hashCode + i) * 37) + this.retry_count.hashCode();
        this.hashCode = i;
        return i;
    }

    public final LinkMicJoinRetryInfoBuilder newBuilder() {
        LinkMicJoinRetryInfoBuilder linkMicJoinRetryInfoBuilder = new LinkMicJoinRetryInfoBuilder();
        linkMicJoinRetryInfoBuilder.biz_extra = this.biz_extra;
        linkMicJoinRetryInfoBuilder.retry_count = this.retry_count;
        // Carries unknown fields over, so a copy rebuilt from this builder re-encodes them.
        linkMicJoinRetryInfoBuilder.addUnknownFields(unknownFields());
        return linkMicJoinRetryInfoBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.biz_extra != null) {
            sb.append(", biz_extra=");
            sb.append(this.biz_extra);
        }
        sb.append(", retry_count=");
        sb.append(this.retry_count);
        // Every branch leaves the text starting with ", ", so the first two characters are swapped
        // for the fixed label and an opening brace. With biz_extra null and a count of 3 this
        // gives label{retry_count=3}.
        sb.replace(0, 2, "FuncParamsXcb9fdf7e4ac869b9{");
        sb.append('}');
        return sb.toString();
    }
}
