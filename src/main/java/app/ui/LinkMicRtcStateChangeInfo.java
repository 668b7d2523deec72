/*
 * An immutable protobuf message that records an RTC state change for one link-mic participant. It
 * holds three required fields: the link-mic id, an architecture type, and a nested context message
 * describing the change. ADAPTER serializes it, and newBuilder() copies it into a builder that can
 * rebuild or modify it. Equality and hashing cover all three fields plus the unknown bytes kept
 * from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcStateChangeInfo extends Message<LinkMicRtcStateChangeInfo, LinkMicRtcStateChangeBuilder> {
    public static final long serialVersionUID = 0;

    /**
     * Codec shared by all instances and passed to the superclass in the constructor.
     */
    public static final ProtoAdapter<LinkMicRtcStateChangeInfo> ADAPTER = new LinkMicRtcStateChangeAdapter();
    /**
     * Declared default for the architecture type; neither constructor applies it when null is
     * passed.
     */
    public static final ArchType DEFAULT_LINK_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String link_mic_id;

    @WireField(
            adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final ArchType link_arch_type;

    /**
     * Tag 3 is a nested message, so on the wire it is written length-delimited with its own fields
     * inside.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.UserLinkRtcStateChangeContext#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final UserLinkRtcStateChangeContext user_link_rtc_state_change_context;

    public LinkMicRtcStateChangeInfo(String linkMicId, ArchType linkArchType,
                                     UserLinkRtcStateChangeContext userLinkRtcStateChangeContext) {
        // For building in code, with no unknown fields.
        this(linkMicId, linkArchType, userLinkRtcStateChangeContext, ByteString.EMPTY);
    }

    public LinkMicRtcStateChangeInfo(String linkMicId, ArchType linkArchType,
                                     UserLinkRtcStateChangeContext userLinkRtcStateChangeContext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.link_mic_id = linkMicId;
        this.link_arch_type = linkArchType;
        this.user_link_rtc_state_change_context = userLinkRtcStateChangeContext;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicRtcStateChangeInfo)) return false;
        LinkMicRtcStateChangeInfo that = (LinkMicRtcStateChangeInfo) other;
        // Compares the unknown bytes first, then each field with equals, including a deep
        // comparison of the nested context. All fields must be non-null, as messages from the
        // builder are.
        return unknownFields().equals(that.unknownFields())
                && this.link_mic_id.equals(that.link_mic_id)
                && this.link_arch_type.equals(that.link_arch_type)
                && this.user_link_rtc_state_change_context.equals(that.user_link_rtc_state_change_context);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached; 0 marks it as not computed. It expands to ((u*37 +
        // id)*37 + type)*37 + context, so changing any field, or the unknown bytes, changes the
        // hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.link_mic_id.hashCode();
            result = result * 37 + this.link_arch_type.hashCode();
            result = result * 37 + this.user_link_rtc_state_change_context.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicRtcStateChangeBuilder newBuilder() {
        // Hands the nested context over by reference; since messages are immutable, sharing it
        // between builder and message is harmless.
        LinkMicRtcStateChangeBuilder builder = new LinkMicRtcStateChangeBuilder();
        builder.link_mic_id = this.link_mic_id;
        builder.link_arch_type = this.link_arch_type;
        builder.user_link_rtc_state_change_context = this.user_link_rtc_state_change_context;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(", link_mic_id=");
        result.append(this.link_mic_id);
        result.append(", link_arch_type=");
        result.append(this.link_arch_type);
        result.append(", user_link_rtc_state_change_context=");
        result.append(this.user_link_rtc_state_change_context);
        // Replaces the leading ", " of the first field with a fixed label and brace, then closes
        // the brace, giving "<label>{link_mic_id=..., link_arch_type=...,
        // user_link_rtc_state_change_context=...}".
        result.replace(0, 2, "FuncParamsXe85a3ea5489c414e{");
        result.append('}');
        return result.toString();
    }
}
