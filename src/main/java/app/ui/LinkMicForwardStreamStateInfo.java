/*
 * Immutable message describing one forward-stream entry, with three required fields: room_id (tag
 * 1), state (tag 2) and error (tag 3), plus unknown-field bytes.
 * LinkMicForwardStreamStateInfoAdapter encodes and decodes it.
 * LinkMicForwardStreamStateInfoBuilder refuses to build it unless all three fields are set.
 * LinkMicForwardStreamInfoList carries these entries in its infos list.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicForwardStreamStateInfo extends Message<LinkMicForwardStreamStateInfo, LinkMicForwardStreamStateInfoBuilder> {
    public static final ProtoAdapter<LinkMicForwardStreamStateInfo> ADAPTER = new LinkMicForwardStreamStateInfoAdapter();
    /**
     * Defaults for the two enum fields; nothing in this class applies them, so a message made
     * through the builder still needs explicit state and error values.
     */
    public static final LinkMicInteractForwardStreamError DEFAULT_ERROR = LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_OK;
    public static final ForwardStreamState DEFAULT_STATE = ForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_IDLE;
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractForwardStreamError#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicInteractForwardStreamError error;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String room_id;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractForwardStreamState#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final ForwardStreamState state;

    /**
     * Arguments follow tag order: room_id, then state, then error.
     */
    public LinkMicForwardStreamStateInfo(String str, ForwardStreamState forwardStreamState, LinkMicInteractForwardStreamError linkMicInteractForwardStreamError) {
        this(str, forwardStreamState, linkMicInteractForwardStreamError, ByteString.EMPTY);
    }

    public LinkMicForwardStreamStateInfo(String str, ForwardStreamState forwardStreamState, LinkMicInteractForwardStreamError linkMicInteractForwardStreamError, ByteString byteString) {
        // The fields are stored as given, with no null check here; the builder's build() is where
        // missing required values are rejected.
        super(ADAPTER, byteString);
        this.room_id = str;
        this.state = forwardStreamState;
        this.error = linkMicInteractForwardStreamError;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicForwardStreamStateInfo)) {
            return false;
        }
        LinkMicForwardStreamStateInfo linkMicForwardStreamStateInfo = (LinkMicForwardStreamStateInfo) obj;
        // Unknown fields are compared first, then equals is called directly on room_id, state and
        // error, so all three must be non-null, which build() ensures.
        return unknownFields().equals(linkMicForwardStreamStateInfo.unknownFields()) && this.room_id.equals(linkMicForwardStreamStateInfo.room_id) && this.state.equals(linkMicForwardStreamStateInfo.state) && this.error.equals(linkMicForwardStreamStateInfo.error);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        // Fields are folded in tag order, multiplying by 37 before each one: an unknown-field hash
        // of 1 and field hashes 2, 3 and 4 give ((1*37+2)*37+3)*37+4 = 53506; the result is
        // cached, with 0 meaning not computed.
        if (i == 0) {
            i = (((((unknownFields().hashCode() * 37) + this.room_id.hashCode()) * 37) + this.state.hashCode()) * 37) + this.error.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public LinkMicForwardStreamStateInfoBuilder newBuilder() {
        LinkMicForwardStreamStateInfoBuilder linkMicForwardStreamStateInfoBuilder = new LinkMicForwardStreamStateInfoBuilder();
        // The three fields are copied one to one, with room_id going into the builder's roomId, so
        // a builder taken from an existing message passes build()'s required-field check
        // unchanged.
        linkMicForwardStreamStateInfoBuilder.roomId = this.room_id;
        linkMicForwardStreamStateInfoBuilder.state = this.state;
        linkMicForwardStreamStateInfoBuilder.error = this.error;
        linkMicForwardStreamStateInfoBuilder.addUnknownFields(unknownFields());
        return linkMicForwardStreamStateInfoBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", room_id=");
        sb.append(this.room_id);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", error=");
        sb.append(this.error);
        // All three fields are always printed; replacing the first two characters swaps the
        // leading ", " for the type prefix.
        StringBuilder replace = sb.replace(0, 2, "LinkMicInteractForwardStreamStateInfo{");
        replace.append('}');
        return replace.toString();
    }
}
