/*
 * Immutable Wire protobuf message carrying one required link state-change context at tag 1, with
 * unrecognised fields kept as raw bytes. LinkStateChangeContextMessageAdapter, held in ADAPTER,
 * handles the byte form, and LinkStateChangeContextMessageBuilder insists the context is set.
 * newBuilder copies the message back into a builder so it can be changed. equals, hashCode and
 * toString draw on both the context and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkStateChangeContextMessage extends Message<LinkStateChangeContextMessage, LinkStateChangeContextMessageBuilder> {
    /**
     * Handed to the superclass by each instance so message-level encoding uses
     * LinkStateChangeContextMessageAdapter.
     */
    public static final ProtoAdapter<LinkStateChangeContextMessage> ADAPTER = new LinkStateChangeContextMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkStateChangeContext#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkStateChangeContext2 link_state_change_context;

    public LinkStateChangeContextMessage(LinkStateChangeContext2 linkStateChangeContext2) {
        // Begins with no unknown fields. The context is not null-checked, so a null value would
        // break equals and hashCode.
        this(linkStateChangeContext2, ByteString.EMPTY);
    }

    public LinkStateChangeContextMessage(LinkStateChangeContext2 linkStateChangeContext2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_state_change_context = linkStateChangeContext2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkStateChangeContextMessage)) {
            return false;
        }
        LinkStateChangeContextMessage linkStateChangeContextMessage = (LinkStateChangeContextMessage) obj;
        // The context comparison requires link_state_change_context to be non-null, which the
        // builder enforces.
        return unknownFields().equals(linkStateChangeContextMessage.unknownFields()) && this.link_state_change_context.equals(linkStateChangeContextMessage.link_state_change_context);
    }

    public final int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose real hash is 0 is hashed
        // again on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: an unknown-field hash of 5 and a context hash of 6 give 5 * 37 + 6 = 191.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.link_state_change_context.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", link_state_change_context=");
        sb.append(this.link_state_change_context);
        // The leading ", " becomes a fixed prefix with "{", and the closing brace is appended
        // after it.
        sb.replace(0, 2, "FuncParamsXaf40366482f89ebd{");
        sb.append('}');
        return sb.toString();
    }

    public final LinkStateChangeContextMessageBuilder newBuilder() {
        LinkStateChangeContextMessageBuilder linkStateChangeContextMessageBuilder = new LinkStateChangeContextMessageBuilder();
        linkStateChangeContextMessageBuilder.linkStateChangeContext = this.link_state_change_context;
        // Unknown fields are copied so a rebuilt message keeps them.
        linkStateChangeContextMessageBuilder.addUnknownFields(unknownFields());
        return linkStateChangeContextMessageBuilder;
    }
}
