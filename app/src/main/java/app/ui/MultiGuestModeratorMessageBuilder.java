/*
 * Mutable holder for assembling a MultiGuestModeratorMessage, filled by callers or by the
 * adapter's decode. build accepts true or false but refuses to produce a message while
 * enable_multi_guest_moderator is still null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MultiGuestModeratorMessageBuilder extends Message.Builder<MultiGuestModeratorMessage, MultiGuestModeratorMessageBuilder> {
  public Boolean enable_multi_guest_moderator;

  @Override
  public MultiGuestModeratorMessage build() {
    if (this.enable_multi_guest_moderator == null) {
      // The throwing helper names the missing field, so a message can never be created without the
      // flag.
      Internal.missingRequiredFields(null, "enable_multi_guest_moderator");
      throw null;
    }
    return new MultiGuestModeratorMessage(this.enable_multi_guest_moderator, buildUnknownFields());
  }
}
