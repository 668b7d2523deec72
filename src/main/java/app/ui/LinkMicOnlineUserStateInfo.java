/*
 * An immutable protobuf message built on the Wire library that pairs a user's online state with a
 * link-mic id. Both fields are required. The builder's build() enforces this when the message is
 * decoded or rebuilt, and the adapter in ADAPTER handles its byte form. Equality and hashing
 * include the unknown fields carried from decoding, so two messages with identical known fields
 * but different extra bytes compare unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicOnlineUserStateInfo extends Message<LinkMicOnlineUserStateInfo, LinkMicOnlineUserStateInfoBuilder> {
    public static final long serialVersionUID = 0;

    /**
     * Shared codec instance that the superclass uses for encoding and for the message's size.
     */
    public static final ProtoAdapter<LinkMicOnlineUserStateInfo> ADAPTER = new LinkMicOnlineUserStateInfoAdapter();
    /**
     * Declared default for the state field; the constructors shown do not substitute it when null
     * is passed.
     */
    public static final LinkMicOnlineUserState DEFAULT_ONLINE_USER_STATE = LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicOnlineUserState#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicOnlineUserState online_user_state;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String link_mic_id;

    /**
     * Convenience form for building in code, with no unknown fields attached.
     */
    public LinkMicOnlineUserStateInfo(LinkMicOnlineUserState onlineUserState, String linkMicId) {
        this(onlineUserState, linkMicId, ByteString.EMPTY);
    }

    public LinkMicOnlineUserStateInfo(LinkMicOnlineUserState onlineUserState, String linkMicId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.online_user_state = onlineUserState;
        this.link_mic_id = linkMicId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicOnlineUserStateInfo)) return false;
        LinkMicOnlineUserStateInfo that = (LinkMicOnlineUserStateInfo) other;
        // Dereferences both fields directly, so it assumes they are non-null, which build()
        // guarantees for messages made through the builder.
        return unknownFields().equals(that.unknownFields())
                && this.online_user_state.equals(that.online_user_state)
                && this.link_mic_id.equals(that.link_mic_id);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means "not yet computed"; a
        // hash that really is 0 is recomputed on every call. The result is (u*37 + s)*37 + m for
        // the unknown-field, state and id hashes.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.online_user_state.hashCode();
            result = result * 37 + this.link_mic_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicOnlineUserStateInfoBuilder newBuilder() {
        LinkMicOnlineUserStateInfoBuilder builder = new LinkMicOnlineUserStateInfoBuilder();
        builder.online_user_state = this.online_user_state;
        builder.link_mic_id = this.link_mic_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(", online_user_state=");
        result.append(this.online_user_state);
        result.append(", link_mic_id=");
        result.append(this.link_mic_id);
        // Each field is appended with a leading ", ", and this swaps the first two characters for
        // a fixed label and an opening brace, turning ", online_user_state=X, link_mic_id=a" into
        // "<label>{online_user_state=X, link_mic_id=a}".
        result.replace(0, 2, "FuncParamsX75ef81d26a392dd4{");
        result.append('}');
        return result.toString();
    }
}
