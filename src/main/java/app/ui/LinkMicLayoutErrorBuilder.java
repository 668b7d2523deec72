/*
 * Mutable staging object for LinkMicLayoutError, filled by decode or newBuilder() and turned into
 * an immutable message by build().
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutErrorBuilder extends Message.Builder<LinkMicLayoutError, LinkMicLayoutErrorBuilder> {
  public LinkMicLayoutErrorCode code;

  public String msg;

	public LinkMicLayoutErrorBuilder() {
	}

  
  @Override
  public LinkMicLayoutError build() {
    // Both code and msg are required; the check runs only when one of them is null.
    if (code == null || msg == null) {
      ListUtils15.requireFields(code, "code", msg, "msg");
    }
    return new LinkMicLayoutError(code, msg, super.buildUnknownFields());
  }
}
