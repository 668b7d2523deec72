/*
 * Immutable Wire message that pairs a user, the offline_user on tag 1, with a kickout reason on
 * tag 2. Both fields are marked required, and unknown fields are kept alongside them. ADAPTER is a
 * KickoutInfoAdapter. LinkMicKickoutBuilder refuses to build without both fields, and newBuilder
 * hands the current values back to a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicKickout extends Message<LinkMicKickout, LinkMicKickoutBuilder> {
    /**
     * Required tag 1, a nested user message. The constructor stores it as given, without any
     * check.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicLinkUser2 offline_user;
    /**
     * Required tag 2, an enum value. Like the user, it is stored without a null check.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicKickoutReason#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicKickoutReason kickout_reason;
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicKickout> ADAPTER = new KickoutInfoAdapter();
    public static final LinkMicKickoutReason DEFAULT_KICKOUT_REASON = LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN;

    public LinkMicKickout(LinkMicLinkUser2 offline_user, LinkMicKickoutReason kickout_reason) {
        this(offline_user, kickout_reason, ByteString.EMPTY);
    }

    public LinkMicKickout(LinkMicLinkUser2 offline_user, LinkMicKickoutReason kickout_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.offline_user = offline_user;
        this.kickout_reason = kickout_reason;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicKickout)) {
            return false;
        } else {
            LinkMicKickout o = (LinkMicKickout)other;
            // Calls equals on both required fields directly, so it relies on both being non-null,
            // as build guarantees.
            return this.unknownFields().equals(o.unknownFields()) && this.offline_user.equals(o.offline_user) && this.kickout_reason.equals(o.kickout_reason);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds three hashes with 37. With an unknown-field hash of 1, a user hash of 2 and a
            // reason hash of 3, the result is (1*37+2)*37+3 = 1446.
            result = ((this.unknownFields().hashCode() * 37 + this.offline_user.hashCode()) * 37 + this.kickout_reason.hashCode());
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicKickoutBuilder newBuilder() {
        LinkMicKickoutBuilder builder = new LinkMicKickoutBuilder();
        builder.offlineUser = this.offline_user;
        builder.kickoutReason = this.kickout_reason;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", offline_user=");
        builder.append(this.offline_user);
        builder.append(", kickout_reason=");
        builder.append(this.kickout_reason);
        // Both fields are always appended, so the replacement swaps the leading ", " for the
        // prefix. For example, the buffer ", offline_user=u, kickout_reason=r" becomes
        // LinkMicImKickoutModel{offline_user=u, kickout_reason=r}.
        builder.replace(0, 2, "LinkMicImKickoutModel{");
        return builder.append('}').toString();
    }

}
