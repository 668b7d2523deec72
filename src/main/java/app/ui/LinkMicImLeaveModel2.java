/*
 * Immutable Wire protobuf message describing a user who leaves a link: the leaving user, two mute
 * flags and a leave reason, all marked required, plus preserved unknown fields.
 * LinkMicImLeaveModelAdapter encodes and decodes it. LinkMicImLeaveModelBuilder checks that all
 * four fields are set before it calls the constructor. newBuilder copies every field back into a
 * builder so a modified copy can be made.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImLeaveModel2 extends Message<LinkMicImLeaveModel2, LinkMicImLeaveModelBuilder> {
  public static final ProtoAdapter<LinkMicImLeaveModel2> ADAPTER = new LinkMicImLeaveModelAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants hold schema defaults, but the builder never applies them. An unset
   * flag or reason makes build throw instead of falling back to false or the unknown reason.
   */
  public static final Boolean DEFAULT_IS_SELF_VIDEO_MUTE = false;

  public static final Boolean DEFAULT_IS_SELF_AUDIO_MUTE = false;

  public static final LeaveReasonProto DEFAULT_LEAVE_REASON = LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN;

  /**
   * Tag numbers here must match the adapter's decode switch and its encode and encodedSize calls.
   */
  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLinkUser2 leave_user;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean is_self_video_mute;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean is_self_audio_mute;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.LinkMicLeaveReason#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LeaveReasonProto leave_reason;

  public LinkMicImLeaveModel2(LinkMicLinkUser2 leave_user, Boolean is_self_video_mute, Boolean is_self_audio_mute, LeaveReasonProto leave_reason) {
    this(leave_user, is_self_video_mute, is_self_audio_mute, leave_reason, ByteString.EMPTY);
  }

  /**
   * The constructors do not check for null. They rely on callers passing the non-null values that
   * the builder's build guarantees.
   */
  public LinkMicImLeaveModel2(LinkMicLinkUser2 leave_user, Boolean is_self_video_mute, Boolean is_self_audio_mute, LeaveReasonProto leave_reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.leave_user = leave_user;
    this.is_self_video_mute = is_self_video_mute;
    this.is_self_audio_mute = is_self_audio_mute;
    this.leave_reason = leave_reason;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicImLeaveModel2)) return false;
    LinkMicImLeaveModel2 o = (LinkMicImLeaveModel2) other;
    // This method depends on the non-null invariant: each field's equals is called directly, so a
    // null field would throw NullPointerException.
    return unknownFields().equals(o.unknownFields())
        && leave_user.equals(o.leave_user)
        && is_self_video_mute.equals(o.is_self_video_mute)
        && is_self_audio_mute.equals(o.is_self_audio_mute)
        && leave_reason.equals(o.leave_reason);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached. Each field is folded in with factor 37 in declaration
    // order, after the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + leave_user.hashCode();
      result = result * 37 + is_self_video_mute.hashCode();
      result = result * 37 + is_self_audio_mute.hashCode();
      result = result * 37 + leave_reason.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicImLeaveModelBuilder newBuilder() {
    LinkMicImLeaveModelBuilder builder = new LinkMicImLeaveModelBuilder();
    builder.leave_user = leave_user;
    builder.is_self_video_mute = is_self_video_mute;
    builder.is_self_audio_mute = is_self_audio_mute;
    builder.leave_reason = leave_reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", leave_user=").append(leave_user);
    builder.append(", is_self_video_mute=").append(is_self_video_mute);
    builder.append(", is_self_audio_mute=").append(is_self_audio_mute);
    builder.append(", leave_reason=").append(leave_reason);
    // The leading ", " from the first append is replaced by the type prefix, and "}" closes the
    // text.
    return builder.replace(0, 2, "LinkMicImLeaveModel{").append('}').toString();
  }

}
