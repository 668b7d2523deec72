/*
 * Mutable builder for LinkMicKickoutParam2, filled by decode or newBuilder. build requires all
 * three fields to be set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicKickoutParamBuilder extends Message.Builder<LinkMicKickoutParam2, LinkMicKickoutParamBuilder> {
  public String invoke_id;

  public LinkMicLinkUser2 kickouter;

  public LinkMicKickoutReason kickout_reason;

  public LinkMicKickoutParamBuilder() {
  }

  @Override
  public LinkMicKickoutParam2 build() {
    if (invoke_id == null
        || kickouter == null
        || kickout_reason == null) {
      ProtoInternals.missingRequiredFields(invoke_id, "invoke_id",
          kickouter, "kickouter",
          kickout_reason, "kickout_reason");
      // If the helper returns instead of throwing, throw null raises a NullPointerException, so no
      // partial message is returned.
      throw null;
    }
    return new LinkMicKickoutParam2(invoke_id, kickouter, kickout_reason, super.buildUnknownFields());
  }
}
