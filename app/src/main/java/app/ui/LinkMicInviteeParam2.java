/*
 * Holds an immutable invitation payload made of a required player and an optional position, plus
 * any unknown protobuf fields kept as raw bytes. It gives that payload value equality, a cached
 * hash and a readable string. Instances come from the constructors or from a
 * LinkMicInviteeParamBuilder, which newBuilder seeds with the current values. Wire conversion goes
 * through the shared ADAPTER passed to the Message superclass.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInviteeParam2 extends Message<LinkMicInviteeParam2, LinkMicInviteeParamBuilder> {
    public static final ProtoAdapter<LinkMicInviteeParam2> ADAPTER = new LinkMicInviteeParamAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Because invitee_pos is optional, every use checks for null. equals goes through
     * Internal.equals, hashCode adds 0 when it is absent, and toString omits it.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPositionData#ADAPTER", tag = 2)
    public final LinkMicPositionData2 invitee_pos;
    /**
     * Required tag 1, so equals and hashCode call its methods directly, with no null handling.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLinkUser2 player;

    public LinkMicInviteeParam2(LinkMicLinkUser2 player, LinkMicPositionData2 invitee_pos) {
        // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
        this(player, invitee_pos, ByteString.EMPTY);
    }

    public LinkMicInviteeParam2(LinkMicLinkUser2 player, LinkMicPositionData2 invitee_pos, ByteString byteString) {
        super(ADAPTER, byteString);
        this.player = player;
        this.invitee_pos = invitee_pos;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicInviteeParam2)) {
            return false;
        }
        LinkMicInviteeParam2 linkMicInviteeParam2 = (LinkMicInviteeParam2) obj;
        boolean isEqual = true;
        // All three comparisons must hold. Unknown bytes are compared too, so two messages with
        // the same player and position but different retained unknown fields are unequal.
        if (!(unknownFields().equals(linkMicInviteeParam2.unknownFields()) && this.player.equals(linkMicInviteeParam2.player) && Internal.equals(this.invitee_pos, linkMicInviteeParam2.invitee_pos))) {
            isEqual = false;
        }
        return isEqual;
    }

    public final int hashCode() {
        // The hashCode field is inherited from Message, and 0 there means not yet computed; a
        // result that happens to be 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = unknownFields().hashCode();
        // Worked example: with unknown-field hash 1 and player hash 2, result becomes (1*37+2)*37
        // = 1443, and an absent position leaves it at 1443.
        result = ((result * 37) + this.player.hashCode()) * 37;
        LinkMicPositionData2 linkMicPositionData2 = this.invitee_pos;
        result += linkMicPositionData2 != null ? linkMicPositionData2.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public final LinkMicInviteeParamBuilder newBuilder() {
        LinkMicInviteeParamBuilder linkMicInviteeParamBuilder = new LinkMicInviteeParamBuilder();
        linkMicInviteeParamBuilder.player = this.player;
        linkMicInviteeParamBuilder.inviteePos = this.invitee_pos;
        linkMicInviteeParamBuilder.addUnknownFields(unknownFields());
        return linkMicInviteeParamBuilder;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", player=");
        stringBuilder.append(this.player);
        if (this.invitee_pos != null) {
            stringBuilder.append(", invitee_pos=");
            stringBuilder.append(this.invitee_pos);
        }
        // Every part starts with ", ", so replacing the first two characters turns the leading
        // separator into the type prefix.
        StringBuilder replace = stringBuilder.replace(0, 2, "LinkMicInviteeParam{");
        replace.append('}');
        return replace.toString();
    }
}
