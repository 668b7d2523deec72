/*
 * Immutable Wire protobuf message recording one RTC state transition: three LinkStateModel
 * snapshots (all_link_state, inner_arch_link_state, cross_arch_link_state), the RTC state after
 * and before the change, and the SdkLinkRtcEvent that triggered it.
 * LinkRtcStateChangeContextAdapter encodes and decodes instances. Decoding fills a
 * LinkRtcStateChangeContextBuilder, whose build() requires all six fields. newBuilder() copies the
 * fields back into a builder so an edited copy can be built. equals, hashCode and toString cover
 * the six fields, and equals and hashCode also cover any unknown fields kept from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkRtcStateChangeContext2 extends Message<LinkRtcStateChangeContext2, LinkRtcStateChangeContextBuilder> {
    /**
     * Codec handed to the Message base class in the constructor, so encoding any instance goes
     * through LinkRtcStateChangeContextAdapter.
     */
    public static final ProtoAdapter<LinkRtcStateChangeContext2> ADAPTER = new LinkRtcStateChangeContextAdapter();

    public static final long serialVersionUID = 0L;

    /**
     * Declared default for trigger_source; neither the constructors nor build() apply it, so a
     * missing trigger_source still makes build() fail.
     */
    public static final SdkLinkRtcEvent DEFAULT_TRIGGER_SOURCE = SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_JOIN_RTC;

    /**
     * Tags 1 to 6 on these fields must match the numbers the adapter writes and reads; renumbering
     * one makes previously encoded bytes decode into the wrong field.
     */
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkStateModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkStateModel all_link_state;

    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkStateModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkStateModel inner_arch_link_state;

    @WireField(
            tag = 3,
            adapter = "link_mic_sdk.proto.LinkStateModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkStateModel cross_arch_link_state;

    /**
     * 变化后的 RTC 状态
     */
    @WireField(
            tag = 4,
            adapter = "link_mic_sdk.proto.LinkRtcState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkRtcState new_rtc_state;

    /**
     * 变化前的 RTC 状态
     */
    @WireField(
            tag = 5,
            adapter = "link_mic_sdk.proto.LinkRtcState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkRtcState old_rtc_state;

    /**
     * 触发链接 RTC 事件
     */
    @WireField(
            tag = 6,
            adapter = "link_mic_sdk.proto.SdkLinkRtcEvent#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final SdkLinkRtcEvent trigger_source;

    /**
     * Convenience constructor for values created in code, carrying no unknown fields.
     */
    public LinkRtcStateChangeContext2(LinkStateModel all_link_state, LinkStateModel inner_arch_link_state, LinkStateModel cross_arch_link_state, LinkRtcState new_rtc_state, LinkRtcState old_rtc_state, SdkLinkRtcEvent trigger_source) {
        this( all_link_state, inner_arch_link_state, cross_arch_link_state, new_rtc_state, old_rtc_state, trigger_source, ByteString.EMPTY);
    }

    /**
     * References are stored as given; equals and hashCode call methods on every field, so callers
     * must pass non-null values, which build() checks before calling here.
     */
    public LinkRtcStateChangeContext2(LinkStateModel all_link_state, LinkStateModel inner_arch_link_state, LinkStateModel cross_arch_link_state, LinkRtcState new_rtc_state, LinkRtcState old_rtc_state, SdkLinkRtcEvent trigger_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.all_link_state = all_link_state;
        this.inner_arch_link_state = inner_arch_link_state;
        this.cross_arch_link_state = cross_arch_link_state;
        this.new_rtc_state = new_rtc_state;
        this.old_rtc_state = old_rtc_state;
        this.trigger_source = trigger_source;
    }

    

    @Override 
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkRtcStateChangeContext2)) return false;
        LinkRtcStateChangeContext2 o = (LinkRtcStateChangeContext2) other;
        // Unknown fields take part in equality, so two messages with the same six values are
        // unequal if only one was decoded with extra tags.
        return unknownFields().equals(o.unknownFields())
        && this.all_link_state.equals(o.all_link_state)
        && this.inner_arch_link_state.equals(o.inner_arch_link_state)
        && this.cross_arch_link_state.equals(o.cross_arch_link_state)
        && this.new_rtc_state.equals(o.new_rtc_state)
        && this.old_rtc_state.equals(o.old_rtc_state)
        && this.trigger_source.equals(o.trigger_source);
    }

    @Override 
    public int hashCode() {
        // Cached in the Message hashCode field, with 0 meaning not yet computed, so a result that
        // happens to be 0 is recomputed on each call. Each step multiplies by 37 and adds the next
        // hash, wrapping on int overflow; e.g. unknown-field hash 1 followed by field hashes 2 and
        // 3 gives 39, then 1446.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.all_link_state.hashCode();
            result = result * 37 + this.inner_arch_link_state.hashCode();
            result = result * 37 + this.cross_arch_link_state.hashCode();
            result = result * 37 + this.new_rtc_state.hashCode();
            result = result * 37 + this.old_rtc_state.hashCode();
            result = result * 37 + this.trigger_source.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override 
    public LinkRtcStateChangeContextBuilder newBuilder() {
        // Copies references into a fresh builder, so later builder edits affect only the next
        // build() and never this immutable instance.
        LinkRtcStateChangeContextBuilder builder = new LinkRtcStateChangeContextBuilder();
    builder.allLinkState = all_link_state;
    builder.innerArchLinkState = inner_arch_link_state;
    builder.crossArchLinkState = cross_arch_link_state;
    builder.newRtcState = new_rtc_state;
    builder.oldRtcState = old_rtc_state;
    builder.triggerSource = trigger_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public String toString() {
        // Each field is appended after a leading ", ", and the first two characters are then
        // replaced. For example, ", all_link_state=X, ..." becomes
        // "LinkRtcStateChangeContext{all_link_state=X, ...}". The prefix has no 2, unlike the
        // class name.
        StringBuilder builder = new StringBuilder();
        builder.append(", all_link_state=");
        builder.append(all_link_state);
        builder.append(", inner_arch_link_state=");
        builder.append(inner_arch_link_state);
        builder.append(", cross_arch_link_state=");
        builder.append(cross_arch_link_state);
        builder.append(", new_rtc_state=");
        builder.append(new_rtc_state);
        builder.append(", old_rtc_state=");
        builder.append(old_rtc_state);
        builder.append(", trigger_source=");
        builder.append(trigger_source);
        return builder.replace(0, 2, "LinkRtcStateChangeContext{").append('}').toString();
    }

}
