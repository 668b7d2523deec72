/*
 * Immutable Wire protobuf message wrapping a single required nested context (tag 1). It holds no
 * data of its own beyond that context and any unknown bytes, which ADAPTER writes back out.
 * newBuilder hands both to LinkRtcStateChangeMessageBuilder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkRtcStateChangeMessage extends Message<LinkRtcStateChangeMessage, LinkRtcStateChangeMessageBuilder> {
    public static final ProtoAdapter<LinkRtcStateChangeMessage> ADAPTER = new LinkRtcStateChangeMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkRtcStateChangeContext#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkRtcStateChangeContext2 link_rtc_state_change_context;

    /**
     * Convenience constructor that attaches no unknown fields.
     */
    public LinkRtcStateChangeMessage(LinkRtcStateChangeContext2 link_rtc_state_change_context2) {
        this(link_rtc_state_change_context2, ByteString.EMPTY);
    }

    public LinkRtcStateChangeMessage(LinkRtcStateChangeContext2 link_rtc_state_change_context2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_rtc_state_change_context = link_rtc_state_change_context2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkRtcStateChangeMessage)) {
            return false;
        }
        LinkRtcStateChangeMessage linkRtcStateChangeMessage = (LinkRtcStateChangeMessage) obj;
        // Equal only when the unknown bytes and the wrapped context both match. The context is
        // used directly because the builder only builds when it is non-null.
        return unknownFields().equals(linkRtcStateChangeMessage.unknownFields()) && this.link_rtc_state_change_context.equals(linkRtcStateChangeMessage.link_rtc_state_change_context);
    }

    public final int hashCode() {
        // 0 marks an empty cache, so a real hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: unknown-field hash u and context hash c give u*37+c.
        int hashCode = (unknownFields().hashCode() * 37) + this.link_rtc_state_change_context.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkRtcStateChangeMessageBuilder newBuilder() {
        LinkRtcStateChangeMessageBuilder linkRtcStateChangeMessageBuilder = new LinkRtcStateChangeMessageBuilder();
        // The builder receives the same context instance, not a copy.
        linkRtcStateChangeMessageBuilder.link_rtc_state_change_context = this.link_rtc_state_change_context;
        linkRtcStateChangeMessageBuilder.addUnknownFields(unknownFields());
        return linkRtcStateChangeMessageBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", link_rtc_state_change_context=");
        sb.append(this.link_rtc_state_change_context);
        // Replaces the leading ", " with the label and an opening brace, giving
        // label{link_rtc_state_change_context=...}.
        sb.replace(0, 2, "FuncParamsX723df2065578dc7c{");
        sb.append('}');
        return sb.toString();
    }
}
