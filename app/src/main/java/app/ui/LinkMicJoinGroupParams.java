/*
 * Holds one immutable protobuf message with seven required fields. They are two INT64 values (tags
 * 1 and 3), two flags (tags 2 and 5), two strings (tags 4 and 6) and a nested
 * LinkMicCohostStreamConfig2 under tag 7. Unrecognised fields are kept as raw bytes. ADAPTER
 * serialises it, and newBuilder copies the values into a LinkMicJoinGroupParamsBuilder. The
 * builder's build rejects any missing field, which is why equals and hashCode can call methods on
 * every field without null checks.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicJoinGroupParams extends Message<LinkMicJoinGroupParams, LinkMicJoinGroupParamsBuilder> {
    /**
     * Shared codec passed to the superclass so each instance encodes through
     * LinkMicJoinGroupParamsAdapter.
     */
    public static final ProtoAdapter<LinkMicJoinGroupParams> ADAPTER = new LinkMicJoinGroupParamsAdapter();
    public static final Boolean DEFAULT_CHECK_PERCEPTION_CENTER = false;
    public static final Boolean DEFAULT_NEED_WITHDRAW = false;
    /**
     * Default values for the scalar fields; nothing here applies them, since the builder still
     * requires each field to be set.
     */
    public static final Long DEFAULT_SOURCE_TYPE = 0L;
    public static final Long DEFAULT_TAG_TYPE = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared in name order, but the wire order follows the tag numbers 1 to 7 used by
     * the adapter.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 6)
    public final String algo_request_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean check_perception_center;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 5)
    public final Boolean need_withdraw;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long source_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long tag_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 4)
    public final String tag_value;
    /**
     * The nested config is serialised through its own ADAPTER, declared under the name given in
     * this annotation.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicCohostStreamConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 7)
    public final LinkMicCohostStreamConfig2 stream_config;

    public LinkMicJoinGroupParams(Long source_type, Boolean check_perception_center, Long tag_type, String tag_value, Boolean need_withdraw, String algo_request_id, LinkMicCohostStreamConfig2 stream_config) {
        // Starts with no unknown fields.
        this(source_type, check_perception_center, tag_type, tag_value, need_withdraw, algo_request_id, stream_config, ByteString.EMPTY);
    }

    /**
     * The constructor itself does not check for nulls; the non-null guarantee comes from
     * LinkMicJoinGroupParamsBuilder.build.
     */
    public LinkMicJoinGroupParams(Long source_type, Boolean check_perception_center, Long tag_type, String tag_value, Boolean need_withdraw, String algo_request_id, LinkMicCohostStreamConfig2 stream_config, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source_type = source_type;
        this.check_perception_center = check_perception_center;
        this.tag_type = tag_type;
        this.tag_value = tag_value;
        this.need_withdraw = need_withdraw;
        this.algo_request_id = algo_request_id;
        this.stream_config = stream_config;
    }

    @Override
    public LinkMicJoinGroupParamsBuilder newBuilder() {
        LinkMicJoinGroupParamsBuilder builder = new LinkMicJoinGroupParamsBuilder();
        builder.sourceType = this.source_type;
        builder.checkPerceptionCenter = this.check_perception_center;
        builder.tagType = this.tag_type;
        builder.tagValue = this.tag_value;
        builder.needWithdraw = this.need_withdraw;
        builder.algoRequestId = this.algo_request_id;
        builder.streamConfig = this.stream_config;
        // Carries the unknown-field bytes over so an edit-and-rebuild keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", source_type=");
        builder.append(this.source_type);
        builder.append(", check_perception_center=");
        builder.append(this.check_perception_center);
        builder.append(", tag_type=");
        builder.append(this.tag_type);
        builder.append(", tag_value=");
        builder.append(this.tag_value);
        builder.append(", need_withdraw=");
        builder.append(this.need_withdraw);
        builder.append(", algo_request_id=");
        builder.append(this.algo_request_id);
        builder.append(", stream_config=");
        builder.append(this.stream_config);
        // The leading ", " of the first field is replaced by the prefix, so the output starts
        // "LinkMicBizJoinGroupParams{source_type=..." and ends with "}".
        builder.replace(0, 2, "LinkMicBizJoinGroupParams{");
        builder.append('}');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicJoinGroupParams)) {
            return false;
        }
        LinkMicJoinGroupParams o = (LinkMicJoinGroupParams) other;
        // Every field is compared with equals on this side without a null check, which relies on
        // build having rejected nulls. stream_config is compared with its own equals, so nested
        // values decide the result.
        if (!unknownFields().equals(o.unknownFields()) || !this.source_type.equals(o.source_type) || !this.check_perception_center.equals(o.check_perception_center) || !this.tag_type.equals(o.tag_type) || !this.tag_value.equals(o.tag_value) || !this.need_withdraw.equals(o.need_withdraw) || !this.algo_request_id.equals(o.algo_request_id) || !this.stream_config.equals(o.stream_config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field; 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown fields and then each field in tag order, multiplying by 37 before each
        // addition; int overflow simply wraps.
        int result2 = (((((((((((((unknownFields().hashCode() * 37) + this.source_type.hashCode()) * 37) + this.check_perception_center.hashCode()) * 37) + this.tag_type.hashCode()) * 37) + this.tag_value.hashCode()) * 37) + this.need_withdraw.hashCode()) * 37) + this.algo_request_id.hashCode()) * 37) + this.stream_config.hashCode();
        this.hashCode = result2;
        return result2;
    }
}
