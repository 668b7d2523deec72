/*
 * Immutable Wire message pairing a required connection-state enum at tag 1 with a required string
 * id at tag 2, plus unknown fields as raw bytes. RtcConnectionInfoAdapter serializes it, and
 * newBuilder copies all three parts into an RtcConnectionInfoBuilder. Equality, hashing and
 * toString all handle the state before the id, matching tag order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RtcConnectionInfo extends Message<RtcConnectionInfo, RtcConnectionInfoBuilder> {
    public static final ProtoAdapter<app.ui.RtcConnectionInfo> ADAPTER = new RtcConnectionInfoAdapter();
    public static final LinkMicRtcConnectionState DEFAULT_RTC_CONNECTION_STATE = LinkMicRtcConnectionState.VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED;
    public static final long serialVersionUID = 0;
    /**
     * The fields are declared in the reverse of their tag order; serialization follows the tags,
     * not the declaration order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String link_mic_id;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcConnectionState#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicRtcConnectionState rtc_connection_state;

    public RtcConnectionInfo(LinkMicRtcConnectionState rtcConnectionState, String linkMicId) {
        this(rtcConnectionState, linkMicId, ByteString.EMPTY);
    }

    /**
     * Takes the state first and the id second, the same order as their tags. unknownFields holds
     * whatever bytes the adapter kept, or is empty when the two-argument constructor is used.
     */
    public RtcConnectionInfo(LinkMicRtcConnectionState rtcConnectionState, String linkMicId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
                this.rtc_connection_state = rtcConnectionState;
        this.link_mic_id = linkMicId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RtcConnectionInfo)) {
            return false;
        }
        RtcConnectionInfo rtcConnectionInfo = (RtcConnectionInfo) other;
        // The field comparisons call equals on this instance's fields, so both must be non-null;
        // build guarantees this for instances made through the builder.
        return unknownFields().equals(rtcConnectionInfo.unknownFields()) && this.rtc_connection_state.equals(rtcConnectionInfo.rtc_connection_state) && this.link_mic_id.equals(rtcConnectionInfo.link_mic_id);
    }

    @Override
    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // The hash folds in the unknown fields, the state and the id, multiplying by 37 at
            // each step, and is cached. A result of 0 is recomputed on every call.
            hash = ((((unknownFields().hashCode() * 37) + this.rtc_connection_state.hashCode()) * 37) + this.link_mic_id.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public RtcConnectionInfoBuilder newBuilder() {
        RtcConnectionInfoBuilder rtcConnectionInfoBuilder = new RtcConnectionInfoBuilder();
                rtcConnectionInfoBuilder.rtcConnectionState = this.rtc_connection_state;
        rtcConnectionInfoBuilder.linkMicId = this.link_mic_id;
        rtcConnectionInfoBuilder.addUnknownFields(unknownFields());
        return rtcConnectionInfoBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", rtc_connection_state=");
        sb.append(this.rtc_connection_state);
        sb.append(", link_mic_id=");
        sb.append(this.link_mic_id);
        return sb.replace(0, 2, "FuncParamsX55a4ef6a2c474ce5{").append('}').toString();
    }
}
