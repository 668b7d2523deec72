/*
 * Immutable Wire protobuf message with four required fields: a string invoke_id (tag 1), a nested
 * LinkMicLinkUser2 target (tag 2), an int64 group_channel_id (tag 3) and a string source (tag 4),
 * plus unknown fields kept from decoding. LinkMicGroupCancelParamAdapter serializes it.
 * LinkMicGroupCancelParamBuilder checks that all four fields are present before construction.
 * LinkMicInvokeRequest nests it as its param field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicGroupCancelParam extends Message<LinkMicGroupCancelParam, LinkMicGroupCancelParamBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicGroupCancelParam> ADAPTER = new LinkMicGroupCancelParamAdapter();

    /**
     * Zero default for group_channel_id; build does not fill it in, so an unset channel id still
     * fails.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String invoke_id;

    /**
     * Nested message encoded by its own ADAPTER; redacting this message also redacts it.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicLinkUser2 target;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long group_channel_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String source;

    public LinkMicGroupCancelParam(String invokeId, LinkMicLinkUser2 target, Long groupChannelId, String source) {
        this(invokeId, target, groupChannelId, source, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no null checks. equals and hashCode dereference all four
     * fields, so callers that bypass the builder must pass non-null values.
     */
    public LinkMicGroupCancelParam(String invoke_id, LinkMicLinkUser2 target, Long group_channel_id, String source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoke_id = invoke_id;
        this.target = target;
        this.group_channel_id = group_channel_id;
        this.source = source;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicGroupCancelParam)) {
            return false;
        } else {
            LinkMicGroupCancelParam o = (LinkMicGroupCancelParam) other;
            // Compares the unknown fields first, then each field in tag order; target equality is
            // whatever LinkMicLinkUser2.equals defines.
            return this.unknownFields().equals(o.unknownFields()) && this.invoke_id.equals(o.invoke_id) && this.target.equals(o.target) && this.group_channel_id.equals(o.group_channel_id) && this.source.equals(o.source);
        }
    }

    public int hashCode() {
        // Cached after first use. Because each step multiplies the previous result by 37, field
        // order matters: h, then h*37 + invoke_id hash, and so on through source.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.invoke_id.hashCode();
            result = result * 37 + this.target.hashCode();
            result = result * 37 + this.group_channel_id.hashCode();
            result = result * 37 + this.source.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicGroupCancelParamBuilder newBuilder() {
        LinkMicGroupCancelParamBuilder builder = new LinkMicGroupCancelParamBuilder();
        builder.invokeId = this.invoke_id;
        builder.target = this.target;
        builder.groupChannelId = this.group_channel_id;
        builder.source = this.source;
        // Carries the unknown fields over, so a rebuilt message re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=");
        builder.append(this.invoke_id);
        builder.append(", target=");
        builder.append(this.target);
        builder.append(", group_channel_id=");
        builder.append(this.group_channel_id);
        builder.append(", source=");
        builder.append(this.source);
        // Swaps the leading ", " for the label and an opening brace, so the output reads
        // label{invoke_id=..., target=..., group_channel_id=..., source=...}.
        builder.replace(0, 2, "LinkMicCancelJoinGroupParam{");
        return builder.append('}').toString();
    }
}
