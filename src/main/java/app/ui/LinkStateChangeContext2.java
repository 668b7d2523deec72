/*
 * Immutable Wire protobuf message describing one link state transition. It holds the current
 * LinkStateModel, the new and old LinkState6 values, the triggering SdkLinkEvent and an optional
 * UserLinkStateChangeContext. LinkStateChangeEventAdapter encodes and decodes it, and
 * LinkStateChangeContextBuilder requires the four non-optional fields. newBuilder() copies an
 * instance back into a builder for edits. equals, hashCode and toString allow the optional context
 * to be null, while they call the four required fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * 链接状态变化上下文
 */
public final class LinkStateChangeContext2 extends Message<LinkStateChangeContext2, LinkStateChangeContextBuilder> {
    /**
     * Codec handed to the Message base class at construction.
     */
    public static final ProtoAdapter<LinkStateChangeContext2> ADAPTER = new LinkStateChangeEventAdapter();

    public static final long serialVersionUID = 0L;

    /**
     * Declared defaults for new_state, old_state and trigger_event; build() does not apply them,
     * so absent values still fail the build.
     */
    public static final LinkState6 DEFAULT_NEW_STATE = LinkState6.VAR_LINK_STATE_CLOSE;

    public static final LinkState6 DEFAULT_OLD_STATE = LinkState6.VAR_LINK_STATE_CLOSE;

    public static final SdkLinkEvent DEFAULT_TRIGGER_EVENT = SdkLinkEvent.VAR_SDK_LINK_EVENT_REQUEST_CREATE_CHANNEL_SUCCESS;

    /**
     * 当前链接状态
     */
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkStateModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkStateModel link_state;

    /**
     * 新的链接状态
     */
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkState6 new_state;

    /**
     * 旧的链接状态
     */
    @WireField(
            tag = 3,
            adapter = "link_mic_sdk.proto.LinkState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkState6 old_state;

    /**
     * 触发变化的链接事件
     */
    @WireField(
            tag = 4,
            adapter = "link_mic_sdk.proto.SdkLinkEvent#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final SdkLinkEvent trigger_event;

    /**
     * 触发变化的用户链接状态上下文（可选）
     */
    @WireField(
            tag = 5,
            adapter = "link_mic_sdk.proto.UserLinkStateChangeContext#ADAPTER"
    )
    public final UserLinkStateChangeContext trigger_user_link_state_context;

    /**
     * Creates an instance with no unknown fields; trigger_user_link_state_context may be null.
     */
    public LinkStateChangeContext2(LinkStateModel link_state, LinkState6 new_state, LinkState6 old_state, SdkLinkEvent trigger_event, UserLinkStateChangeContext trigger_user_link_state_context) {
        this( link_state, new_state, old_state, trigger_event, trigger_user_link_state_context, ByteString.EMPTY);
    }

    /**
     * The four required fields must be non-null because equals and hashCode call methods on them
     * directly; the builder checks this.
     */
    public LinkStateChangeContext2(LinkStateModel link_state, LinkState6 new_state, LinkState6 old_state, SdkLinkEvent trigger_event, UserLinkStateChangeContext trigger_user_link_state_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.link_state = link_state;
        this.new_state = new_state;
        this.old_state = old_state;
        this.trigger_event = trigger_event;
        this.trigger_user_link_state_context = trigger_user_link_state_context;
    }

    

    @Override 
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkStateChangeContext2)) return false;
        LinkStateChangeContext2 o = (LinkStateChangeContext2) other;
        // The optional context goes through a null-aware helper, while the required fields are
        // compared directly; unknown fields count too.
        return unknownFields().equals(o.unknownFields())
        && this.link_state.equals(o.link_state)
        && this.new_state.equals(o.new_state)
        && this.old_state.equals(o.old_state)
        && this.trigger_event.equals(o.trigger_event)
        && ListUtils15.equalsObjects(this.trigger_user_link_state_context, o.trigger_user_link_state_context);
    }

    @Override 
    public int hashCode() {
        // Cached in Message.hashCode, with 0 meaning not computed. An absent optional context adds
        // 0, so the last step reduces to result * 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.link_state.hashCode();
            result = result * 37 + this.new_state.hashCode();
            result = result * 37 + this.old_state.hashCode();
            result = result * 37 + this.trigger_event.hashCode();
            result = result * 37 + ((this.trigger_user_link_state_context != null) ? this.trigger_user_link_state_context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override 
    public LinkStateChangeContextBuilder newBuilder() {
        // Copies every reference, including a null optional context, so build() on an unchanged
        // builder yields an equal message.
        LinkStateChangeContextBuilder builder = new LinkStateChangeContextBuilder();
    builder.linkState = link_state;
    builder.newState = new_state;
    builder.oldState = old_state;
    builder.triggerEvent = trigger_event;
    builder.triggerUserLinkStateContext = trigger_user_link_state_context;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", link_state=");
        builder.append(link_state);
        builder.append(", new_state=");
        builder.append(new_state);
        builder.append(", old_state=");
        builder.append(old_state);
        builder.append(", trigger_event=");
        builder.append(trigger_event);
        // The optional context is printed only when present; the required fields always appear.
        if (trigger_user_link_state_context != null) {
            builder.append(", trigger_user_link_state_context=");
            builder.append(trigger_user_link_state_context);
        }
        // Drops the leading ", " and wraps the rest, giving for example
        // "LinkStateChangeContext{link_state=..., trigger_event=...}".
        return builder.replace(0, 2, "LinkStateChangeContext{").append('}').toString();
    }

}
