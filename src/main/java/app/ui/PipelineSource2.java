/*
 * Wire message that describes a pipeline source with three required strings, switch_id, source_str
 * and source_id, and an optional nested BizPipelineSource2. PipelineSourceAdapter encodes and
 * decodes it. BizSourceInfoBuilder is both the decode target and what newBuilder returns for
 * copying. Equality, hashing and toString treat the three strings as always present and check only
 * biz_source for null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PipelineSource2 extends Message<PipelineSource2, BizSourceInfoBuilder> {
    /**
     * Static adapter passed to the base class and used wherever this message is embedded.
     */
    public static final ProtoAdapter<PipelineSource2> ADAPTER = new PipelineSourceAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String source_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String source_str;
    /**
     * Tag numbers on the wire differ from the declaration order here: switch_id is 1, source_str
     * 2, source_id 3 and biz_source 4.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String switch_id;
    @WireField(adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER", tag = 4)
    public final BizPipelineSource2 biz_source;

    public PipelineSource2(String switchId, String sourceStr, String _source_id, BizPipelineSource2 _biz_source) {
        this(switchId, sourceStr, _source_id, _biz_source, ByteString.EMPTY);
    }

    /**
     * Constructor arguments go in tag order, with the preserved unknown fields last.
     */
    public PipelineSource2(String switchId, String sourceStr, String _source_id, BizPipelineSource2 _biz_source, ByteString byteString) {
        super(ADAPTER, byteString);
        this.switch_id = switchId;
        this.source_str = sourceStr;
        this.source_id = _source_id;
        this.biz_source = _biz_source;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PipelineSource2)) {
            return false;
        }
        PipelineSource2 pipelineSource = (PipelineSource2) object;
        // The strings are compared with equals directly, so all three must be non-null; biz_source
        // goes through EmptyListHolder.isEqual because it is optional.
        return unknownFields().equals(pipelineSource.unknownFields()) && this.switch_id.equals(pipelineSource.switch_id) && this.source_str.equals(pipelineSource.source_str) && this.source_id.equals(pipelineSource.source_id) && EmptyListHolder.isEqual(this.biz_source, pipelineSource.biz_source);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Starting from the unknown fields, each step multiplies the running value by 37 and adds
        // the next field's hash, with a null biz_source adding 0; a cached 0 counts as not yet
        // computed.
        int hashCode = (((((((unknownFields().hashCode() * 37) + this.switch_id.hashCode()) * 37) + this.source_str.hashCode()) * 37) + this.source_id.hashCode()) * 37) + (this.biz_source != null ? this.biz_source.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public BizSourceInfoBuilder newBuilder() {
        BizSourceInfoBuilder bizSourceInfoBuilder = new BizSourceInfoBuilder();
        // Names switch from snake case on the message to camel case on the builder, so adding a
        // field means mapping both names here and in the adapter.
        bizSourceInfoBuilder.switchId = this.switch_id;
        bizSourceInfoBuilder.sourceStr = this.source_str;
        bizSourceInfoBuilder.sourceId = this.source_id;
        bizSourceInfoBuilder.bizSource = this.biz_source;
        bizSourceInfoBuilder.addUnknownFields(unknownFields());
        return bizSourceInfoBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", switch_id=");
        sb.append(this.switch_id);
        sb.append(", source_str=");
        sb.append(this.source_str);
        sb.append(", source_id=");
        sb.append(this.source_id);
        if (this.biz_source != null) {
            sb.append(", biz_source=");
            sb.append(this.biz_source);
        }
        // Replacing the first two characters swaps the leading ", " for the prefix, so switch_id
        // "s", source_str "t", source_id "u" and no biz_source print as the prefix followed by
        // "switch_id=s, source_str=t, source_id=u}".
        sb.replace(0, 2, "PipelineSource{");
        sb.append('}');
        return sb.toString();
    }
}
