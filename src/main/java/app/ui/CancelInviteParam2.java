/*
 * Immutable protobuf message that carries a required invoke id string (tag 1), a required invitee
 * (tag 2) and an optional string-to-string extra map (tag 3). It serves as the param of both
 * cancel-invite call messages and is encoded by CancelInviteParamAdapter through ADAPTER. The
 * constructor stores the map through Util.immutableCopyOf, and newBuilder gives the builder a map
 * from Util.mutableCopyOf. Equality and hashing cover all three fields plus the unknown wire
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class CancelInviteParam2 extends Message<CancelInviteParam2,
        CancelInviteParamBuilder> {
    public static final ProtoAdapter<CancelInviteParam2> ADAPTER = new CancelInviteParamAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String invoke_id;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicLinkUser2 invitee;
    /**
     * The map field has no required label. An empty map encodes as no tag-3 records and is left
     * out of toString.
     */
    @WireField(
            tag = 3,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> extra;

    public CancelInviteParam2(String invoke_id2, LinkMicLinkUser2 invitee2, Map<String,
            String> extra2) {
        // An instance built in code starts with no unknown fields.
        this(invoke_id2, invitee2, extra2, ByteString.EMPTY);
    }

    public CancelInviteParam2(String invoke_id2, LinkMicLinkUser2 invitee2,
                              Map<String, String> extra2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        invoke_id = invoke_id2;
        invitee = invitee2;
        extra = Util.immutableCopyOf("extra", extra2);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CancelInviteParam2)) {
            return false;
        }
        CancelInviteParam2 that = (CancelInviteParam2) other;
        // invoke_id and invitee are dereferenced directly because build rejects null for both.
        // extra is compared by map equality, so the order of its entries does not matter.
        return unknownFields().equals(that.unknownFields()) && invoke_id.equals(that.invoke_id) && invitee.equals(that.invitee) && extra.equals(that.extra);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Each field is folded in as result*37 + hash, in tag order after the unknown fields.
            // For example, unknown 0, invoke_id 1, invitee 2 and extra 3 give ((0*37+1)*37+2)*37+3
            // = 1446.
            result = (((((unknownFields().hashCode() * 37) + invoke_id.hashCode()) * 37) + invitee.hashCode()) * 37) + extra.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public CancelInviteParamBuilder newBuilder() {
        CancelInviteParamBuilder builder = new CancelInviteParamBuilder();
        builder.invokeId = invoke_id;
        builder.invitee = invitee;
        builder.extra = Util.mutableCopyOf("extra", extra);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=");
        builder.append(invoke_id);
        builder.append(", invitee=");
        builder.append(invitee);
        // An empty extra map is omitted, so the text then shows only the two required fields.
        if (!extra.isEmpty()) {
            builder.append(", extra=");
            builder.append(extra);
        }
        // The first two characters ", " become the label and brace, so ", invoke_id=a, invitee=U"
        // becomes "LinkMicCancelInviteParam{invoke_id=a, invitee=U}".
        StringBuilder replace = builder.replace(0, 2, "LinkMicCancelInviteParam{");
        replace.append('}');
        return replace.toString();
    }
}
