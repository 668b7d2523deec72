/*
 * Holds six required link-mic state values: five booleans for RTC join state, interactive start,
 * live-core setup, channel join and floating local layout, plus a finish-reason enum. The static
 * ADAPTER serializes them under tags 1 to 6. Decoded values become an instance only through
 * LinkMicFlagsBuilder, which refuses any null field. LinkMicFlagsMessage wraps one instance as its
 * only field. The fields are final, so changes go through newBuilder, which copies the current
 * values and unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicFlags extends Message<LinkMicFlags, LinkMicFlagsBuilder> {
  public static final ProtoAdapter<LinkMicFlags> ADAPTER = new LinkMicFlagsAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * These are declared defaults, but the builder does not apply them, so every field still has to
   * be set before build().
   */
  public static final Boolean DEFAULT_IS_JOINING_OR_JOINED_RTC = false;

  public static final Boolean DEFAULT_HAD_START_INTERACTIVE = false;

  public static final Boolean DEFAULT_HAD_SETUP_LIVE_CORE = false;

  public static final Boolean DEFAULT_WILL_START_JOIN_CHANNEL = false;

  public static final Boolean DEFAULT_IS_LOCAL_FLOAT_LAYOUT = false;

  public static final LinkMicSdkFinishReason DEFAULT_FINISH_LINK_MIC_REASON = LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean is_joining_or_joined_rtc;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean had_start_interactive;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean had_setup_live_core;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean will_start_join_channel;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean is_local_float_layout;

  /**
   * During decode, a number with no matching enum constant is kept as an unknown varint field
   * instead of being assigned here.
   */
  @WireField(
      tag = 6,
      adapter = "link_mic_sdk.proto.LinkMicSdkFinishReason#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicSdkFinishReason finish_link_mic_reason;

  /**
   * This convenience constructor passes no unknown fields and performs no null checks, so callers
   * must supply all six values.
   */
  public LinkMicFlags(Boolean is_joining_or_joined_rtc, Boolean had_start_interactive,
      Boolean had_setup_live_core, Boolean will_start_join_channel, Boolean is_local_float_layout,
      LinkMicSdkFinishReason finish_link_mic_reason) {
    this(is_joining_or_joined_rtc, had_start_interactive, had_setup_live_core, will_start_join_channel, is_local_float_layout, finish_link_mic_reason, ByteString.EMPTY);
  }

  public LinkMicFlags(Boolean is_joining_or_joined_rtc, Boolean had_start_interactive,
      Boolean had_setup_live_core, Boolean will_start_join_channel, Boolean is_local_float_layout,
      LinkMicSdkFinishReason finish_link_mic_reason, ByteString unknownFields) {
    // Unknown fields go to the base class first so that unknownFields() is available to equals,
    // hashCode, newBuilder and the adapter.
    super(ADAPTER, unknownFields);
    this.is_joining_or_joined_rtc = is_joining_or_joined_rtc;
    this.had_start_interactive = had_start_interactive;
    this.had_setup_live_core = had_setup_live_core;
    this.will_start_join_channel = will_start_join_channel;
    this.is_local_float_layout = is_local_float_layout;
    this.finish_link_mic_reason = finish_link_mic_reason;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicFlags)) return false;
    LinkMicFlags o = (LinkMicFlags) other;
    // Unknown bytes must match as well, so the same flags decoded from input with different extra
    // fields compare unequal. Every field is dereferenced here, so all of them must be non-null.
    return unknownFields().equals(o.unknownFields())
        && is_joining_or_joined_rtc.equals(o.is_joining_or_joined_rtc)
        && had_start_interactive.equals(o.had_start_interactive)
        && had_setup_live_core.equals(o.had_setup_live_core)
        && will_start_join_channel.equals(o.will_start_join_channel)
        && is_local_float_layout.equals(o.is_local_float_layout)
        && finish_link_mic_reason.equals(o.finish_link_mic_reason);
  }

  @Override
  public int hashCode() {
    // The hash is cached lazily, and 0 means not computed, so a hash that truly works out to 0 is
    // recomputed on each call. Each step multiplies by 37 and adds the next field's hash in
    // declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + is_joining_or_joined_rtc.hashCode();
      result = result * 37 + had_start_interactive.hashCode();
      result = result * 37 + had_setup_live_core.hashCode();
      result = result * 37 + will_start_join_channel.hashCode();
      result = result * 37 + is_local_float_layout.hashCode();
      result = result * 37 + finish_link_mic_reason.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicFlagsBuilder newBuilder() {
    // Copies all six fields and the unknown fields, so building the result without changes gives
    // an equal instance.
    LinkMicFlagsBuilder builder = new LinkMicFlagsBuilder();
    builder.isJoiningOrJoinedRtc = is_joining_or_joined_rtc;
    builder.hadStartInteractive = had_start_interactive;
    builder.hadSetupLiveCore = had_setup_live_core;
    builder.willStartJoinChannel = will_start_join_channel;
    builder.isLocalFloatLayout = is_local_float_layout;
    builder.finishLinkMicReason = finish_link_mic_reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", is_joining_or_joined_rtc=").append(is_joining_or_joined_rtc);
    builder.append(", had_start_interactive=").append(had_start_interactive);
    builder.append(", had_setup_live_core=").append(had_setup_live_core);
    builder.append(", will_start_join_channel=").append(will_start_join_channel);
    builder.append(", is_local_float_layout=").append(is_local_float_layout);
    builder.append(", finish_link_mic_reason=").append(finish_link_mic_reason);
    // The leading comma and space of the first entry are removed before the type name and braces
    // are added, giving for example LinkMicFlags{is_joining_or_joined_rtc=true, ...}.
    return builder.replace(0, 2, "LinkMicFlags{").append('}').toString();
  }
}
