/*
 * A mutable holder that the adapter fills during decode and newBuilder fills from an existing
 * instance. build() turns it into an immutable LinkMicFlags only when all six fields are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicFlagsBuilder extends Message.Builder<LinkMicFlags, LinkMicFlagsBuilder> {
  public Boolean isJoiningOrJoinedRtc;

  public Boolean hadStartInteractive;

  public Boolean hadSetupLiveCore;

  public Boolean willStartJoinChannel;

  public Boolean isLocalFloatLayout;

  public LinkMicSdkFinishReason finishLinkMicReason;

  @Override
  public LinkMicFlags build() {
    if (isJoiningOrJoinedRtc == null
        || hadStartInteractive == null
        || hadSetupLiveCore == null
        || willStartJoinChannel == null
        || isLocalFloatLayout == null
        || finishLinkMicReason == null) {
      // Each value is passed with its wire name so the missing ones can be reported. If that call
      // returns, throw null still aborts with a NullPointerException, so no instance is ever built
      // with a null field.
      MessageFieldChecks.missingRequiredFields(isJoiningOrJoinedRtc, "is_joining_or_joined_rtc", hadStartInteractive, "had_start_interactive", hadSetupLiveCore, "had_setup_live_core", willStartJoinChannel, "will_start_join_channel", isLocalFloatLayout, "is_local_float_layout", finishLinkMicReason, "finish_link_mic_reason");
      throw null;
    }
    return new LinkMicFlags(isJoiningOrJoinedRtc,
        hadStartInteractive,
        hadSetupLiveCore,
        willStartJoinChannel,
        isLocalFloatLayout,
        finishLinkMicReason,

        buildUnknownFields());
  }
}
