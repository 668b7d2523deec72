/*
 * Mutable builder for LinkMicImLeaveModel2, filled by the adapter's decode or by newBuilder. build
 * enforces the four required fields before it creates the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImLeaveModelBuilder extends Message.Builder<LinkMicImLeaveModel2, LinkMicImLeaveModelBuilder> {
  public LinkMicLinkUser2 leave_user;

  public Boolean is_self_video_mute;

  public Boolean is_self_audio_mute;

  public LeaveReasonProto leave_reason;

  public LinkMicImLeaveModelBuilder() {
  }

  @Override
  public LinkMicImLeaveModel2 build() {
    if (leave_user == null
        || is_self_video_mute == null
        || is_self_audio_mute == null
        || leave_reason == null) {
      // Each value is passed together with its field name, so the helper can identify which
      // required fields are null.
      ProtoInternals.missingRequiredFields(leave_user, "leave_user",
          is_self_video_mute, "is_self_video_mute",
          is_self_audio_mute, "is_self_audio_mute",
          leave_reason, "leave_reason");
      // If the call above returns, throw null raises a NullPointerException. build therefore never
      // returns a message with a missing field.
      throw null;
    }
    return new LinkMicImLeaveModel2(leave_user, is_self_video_mute, is_self_audio_mute, leave_reason, super.buildUnknownFields());
  }
}
