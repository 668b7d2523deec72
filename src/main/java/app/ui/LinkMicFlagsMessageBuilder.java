/*
 * A mutable holder for the wrapped flags. build() creates a message only when flags is set and
 * otherwise ends with an exception.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicFlagsMessageBuilder extends Message.Builder<LinkMicFlagsMessage, LinkMicFlagsMessageBuilder> {
  public LinkMicFlags flags;

  @Override
  public LinkMicFlagsMessage build() {
    if (flags == null) {
      MessageFieldChecks.missingRequiredFields(flags, "flags");
      throw null;
    }
    return new LinkMicFlagsMessage(flags,

        buildUnknownFields());
  }
}
