/*
 * Holds one immutable protobuf message with four required fields: INT64 values under tags 1 and 2,
 * a string under tag 3 and a nested LinkMicCohostStreamConfig2 under tag 4. Unrecognised fields
 * are kept as raw bytes. ADAPTER serialises it, and newBuilder copies the values into a
 * LinkMicPermitJoinGroupParamsBuilder, whose build rejects any missing field. equals and hashCode
 * depend on that rule, since they dereference every field directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPermitJoinGroupParams extends Message<LinkMicPermitJoinGroupParams, LinkMicPermitJoinGroupParamsBuilder> {
    /**
     * Shared codec handed to the superclass so every instance encodes through
     * LinkMicPermitJoinGroupParamsAdapter.
     */
    public static final ProtoAdapter<LinkMicPermitJoinGroupParams> ADAPTER = new LinkMicPermitJoinGroupParamsAdapter();
    /**
     * Default values for the two INT64 fields; the builder does not fill them in, so callers must
     * still set both.
     */
    public static final Long DEFAULT_REPLY_STATUS = 0L;
    public static final Long DEFAULT_SOURCE_TYPE = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String algo_request_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long reply_status;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long source_type;
    /**
     * The nested config is serialised through its own ADAPTER, declared under the name given here.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicCohostStreamConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
    public final LinkMicCohostStreamConfig2 stream_config;

    public LinkMicPermitJoinGroupParams(Long replyStatus, Long sourceType, String algoRequestId, LinkMicCohostStreamConfig2 streamConfig) {
        // A message built in code starts with no unknown fields.
        this(replyStatus, sourceType, algoRequestId, streamConfig, ByteString.EMPTY);
    }

    /**
     * No null checks here; the guarantee that all four fields are set comes from the builder's
     * build.
     */
    public LinkMicPermitJoinGroupParams(Long replyStatus, Long sourceType, String algoRequestId, LinkMicCohostStreamConfig2 streamConfig, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reply_status = replyStatus;
        this.source_type = sourceType;
        this.algo_request_id = algoRequestId;
        this.stream_config = streamConfig;
    }

    @Override
    public LinkMicPermitJoinGroupParamsBuilder newBuilder() {
        LinkMicPermitJoinGroupParamsBuilder builder = new LinkMicPermitJoinGroupParamsBuilder();
        builder.replyStatus = this.reply_status;
        builder.sourceType = this.source_type;
        builder.algoRequestId = this.algo_request_id;
        builder.streamConfig = this.stream_config;
        // Unknown-field bytes are copied, so rebuilding without changes produces an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", reply_status=");
        builder.append(this.reply_status);
        builder.append(", source_type=");
        builder.append(this.source_type);
        builder.append(", algo_request_id=");
        builder.append(this.algo_request_id);
        builder.append(", stream_config=");
        builder.append(this.stream_config);
        // The first field's ", " is overwritten by the prefix, so the output reads
        // "LinkMicBizPermitJoinGroupParams{reply_status=..., stream_config=...}".
        builder.replace(0, 2, "LinkMicBizPermitJoinGroupParams{");
        builder.append('}');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicPermitJoinGroupParams)) {
            return false;
        }
        LinkMicPermitJoinGroupParams o = (LinkMicPermitJoinGroupParams) other;
        // The unknown fields and all four known fields must match. The known fields are compared
        // without null checks because build never lets them be null.
        if (!unknownFields().equals(o.unknownFields()) || !this.reply_status.equals(o.reply_status) || !this.source_type.equals(o.source_type) || !this.algo_request_id.equals(o.algo_request_id) || !this.stream_config.equals(o.stream_config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed; a real hash of 0 is
        // recomputed each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines the unknown fields and then the fields in tag order with the multiplier 37;
        // overflow wraps.
        int result2 = (((((((unknownFields().hashCode() * 37) + this.reply_status.hashCode()) * 37) + this.source_type.hashCode()) * 37) + this.algo_request_id.hashCode()) * 37) + this.stream_config.hashCode();
        this.hashCode = result2;
        return result2;
    }
}
