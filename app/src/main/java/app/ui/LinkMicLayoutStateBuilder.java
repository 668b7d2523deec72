/*
 * Collects field values for LinkMicLayoutState2, filled by newBuilder() or the adapter's decode,
 * and build() creates the message only when layoutId and layoutKey are both set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicLayoutStateBuilder extends Message.Builder<LinkMicLayoutState2, LinkMicLayoutStateBuilder> {
  public String layoutId;

  public String layoutKey;

  public String multiGuestLayoutExtra;

  public String cohostLayoutExtra;

  public String multiGuestLayoutNonSeiExtra;

  @Override
  public LinkMicLayoutState2 build() {
    if (layoutId == null
        || layoutKey == null) {
      // missingRequiredFields throws for the absent fields
      Internal.missingRequiredFields(layoutId, "layout_id", layoutKey, "layout_key");
      throw null;
    }
    // buildUnknownFields() supplies whatever addUnknownField or addUnknownFields gathered, or an
    // empty value when nothing was added.
    return new LinkMicLayoutState2(layoutId, layoutKey, multiGuestLayoutExtra, cohostLayoutExtra, multiGuestLayoutNonSeiExtra, buildUnknownFields());
  }
}
