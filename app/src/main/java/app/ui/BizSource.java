/*
 * Holds one required nested BizPipelineSource2 under tag 1, plus any unrecognized bytes kept from
 * decoding, as an immutable Wire message. BizSourceAdapter reads and writes it, and
 * BizSourceBuilder assembles it and rejects a missing source. newBuilder copies an instance back
 * into a builder for edits, and equality and the cached hash cover both the source and the
 * retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class BizSource extends Message<BizSource, BizSourceBuilder> {



    /**
     * Shared adapter passed to every instance's super constructor; Wire encodes and decodes this
     * type through it.
     */
    public static final ProtoAdapter<BizSource> ADAPTER = new BizSourceAdapter();


    public static final long serialVersionUID = 0L;


    @WireField(
            adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )

    public final BizPipelineSource2 source;



    public BizSource( BizPipelineSource2 source) {
        this(source, ByteString.EMPTY);
    }

    public BizSource( BizPipelineSource2 source, ByteString unknownFields) {


        super(ADAPTER, unknownFields);
        this.source = source;
    }



    @Override
    public boolean equals(Object dislikeAbility) {
        if (dislikeAbility == this) return true;
        if (!(dislikeAbility instanceof BizSource)) return false;
        BizSource other = (BizSource) dislikeAbility;
        // Retained unknown bytes take part in equality, so two messages with equal sources but
        // different unknown bytes compare unequal.
        return this.unknownFields().equals(other.unknownFields()) && this.source.equals(other.source);
    }

    @Override
    public int hashCode() {
        // Message caches the hash in hashCode, and 0 means not yet computed; unknownFields hash 10
        // and source hash 3 give 10*37+3 = 373, while a result of exactly 0 is recomputed on every
        // call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + this.source.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public BizSourceBuilder newBuilder() {
        BizSourceBuilder builder = new BizSourceBuilder();
        builder.source = this.source;
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", source=");
        sb.append(this.source);
        // Swaps the leading ", " for the fixed prefix and an opening brace, so a source printing
        // as X yields the prefix followed by {source=X}.
        sb.replace(0, 2, "FuncParamsX25d6643ee6507ef3{");
        sb.append('}');
        return sb.toString();
    }


}
