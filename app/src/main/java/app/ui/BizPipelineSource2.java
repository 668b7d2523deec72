/*
 * Immutable Wire protobuf message holding two required strings, tags 1 and 2, plus any unknown
 * fields kept from decoding. BizPipelineSourceAdapter turns it into bytes and back, and
 * BizPipelineSourceBuilder collects the fields and checks that both are set before it calls the
 * three-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class BizPipelineSource2 extends Message<BizPipelineSource2, BizPipelineSourceBuilder> {
    /**
     * Shared codec, assigned in the static block and handed to the base Message constructor, so
     * every instance encodes through it.
     */
    public static final ProtoAdapter<BizPipelineSource2> ADAPTER;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String biz_source;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String biz_source_id;

    static {
        ADAPTER = new BizPipelineSourceAdapter();
    }

    public BizPipelineSource2(final String bizSource, final String bizSourceId) {
        // Starts with no unknown fields, so encoding writes only tags 1 and 2.
        this(bizSource, bizSourceId, ByteString.EMPTY);
    }

    public BizPipelineSource2(final String biz_source, final String biz_source_id, final ByteString byteString) {
        super(BizPipelineSource2.ADAPTER, byteString);
        this.biz_source = biz_source;
        this.biz_source_id = biz_source_id;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BizPipelineSource2)) {
            return false;
        }
        final BizPipelineSource2 other = (BizPipelineSource2)o;
        // Unknown fields count toward equality. The string comparisons assume both fields are
        // non-null, which build() enforces.
        return this.unknownFields().equals(other.unknownFields()) && this.biz_source.equals(other.biz_source) && this.biz_source_id.equals(other.biz_source_id);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The inherited cache uses 0 to mean not yet computed. With an unknown-field hash of 1 and
        // string hashes of 2 and 3, the result is (1*37+2)*37+3 = 1446, which is stored for later
        // calls.
        if ((hashCode = this.hashCode) == 0) {
            hashCode = (this.unknownFields().hashCode() * 37 + this.biz_source.hashCode()) * 37 + this.biz_source_id.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final BizPipelineSourceBuilder newBuilder() {
        final BizPipelineSourceBuilder builder = new BizPipelineSourceBuilder();
        builder.bizSource = this.biz_source;
        builder.bizSourceId = this.biz_source_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(", biz_source=");
        sb.append(this.biz_source);
        sb.append(", biz_source_id=");
        sb.append(this.biz_source_id);
        // Each field is appended with a leading ", ", so the first two characters are replaced by
        // the opening text. For example, the strings a and b give BizPipelineSource{biz_source=a,
        // biz_source_id=b}.
        sb.replace(0, 2, "BizPipelineSource{");
        sb.append('}');
        return sb.toString();
    }
}
