/*
 * Immutable Wire protobuf message pairing a LinkState6 value with a LinkRtcState.
 * LinkStateModelAdapter encodes and decodes it, and LinkStateModelBuilder assembles it and
 * requires both fields. LinkRtcStateChangeContext2 and LinkStateChangeContext2 embed it, so its
 * equals and hashCode feed into theirs.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * 连麦状态
 */
public final class LinkStateModel extends Message<LinkStateModel, LinkStateModelBuilder> {
    public static final ProtoAdapter<LinkStateModel> ADAPTER = new LinkStateModelAdapter();

    public static final long serialVersionUID = 0L;

    /**
     * Declared default for state; build() does not apply it, so a null state still fails.
     */
    public static final LinkState6 DEFAULT_STATE = LinkState6.VAR_LINK_STATE_CLOSE;

    /**
     * 链接状态
     */
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkState6 state;

    /**
     * RTC 状态
     */
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkRtcState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkRtcState rtc_state;

    public LinkStateModel(LinkState6 state, LinkRtcState rtc_state) {
        this( state, rtc_state, ByteString.EMPTY);
    }

    /**
     * equals and hashCode call methods on both fields, so they must be non-null;
     * LinkStateModelBuilder.build() guarantees this.
     */
    public LinkStateModel(LinkState6 state, LinkRtcState rtc_state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.state = state;
        this.rtc_state = rtc_state;
    }

    

    @Override 
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkStateModel)) return false;
        LinkStateModel o = (LinkStateModel) other;
        // Unknown fields count, so an instance decoded with extra tags is unequal to one built in
        // code from the same two values.
        return unknownFields().equals(o.unknownFields())
        && this.state.equals(o.state)
        && this.rtc_state.equals(o.rtc_state);
    }

    @Override 
    public int hashCode() {
        // Lazily cached. For example, unknown-field hash 2, state hash 5 and rtc_state hash 7 give
        // 2*37+5 = 79, then 79*37+7 = 2930.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.state.hashCode();
            result = result * 37 + this.rtc_state.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override 
    public LinkStateModelBuilder newBuilder() {
        LinkStateModelBuilder builder = new LinkStateModelBuilder();
    builder.state = state;
    builder.rtcState = rtc_state;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", state=");
        builder.append(state);
        builder.append(", rtc_state=");
        builder.append(rtc_state);
        // Replaces the leading ", " so the output reads "LinkStateModel{state=...,
        // rtc_state=...}".
        return builder.replace(0, 2, "LinkStateModel{").append('}').toString();
    }

}
