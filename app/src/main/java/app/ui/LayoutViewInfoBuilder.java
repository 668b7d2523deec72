/*
 * Mutable builder for LayoutViewInfo in which both fields are required, so build() fails unless id
 * and frame are set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LayoutViewInfoBuilder extends Message.Builder<LayoutViewInfo, LayoutViewInfoBuilder> {
  public Long id;

  public LinkMicLayoutRect frame;

  public LayoutViewInfoBuilder() {
  }

  @Override
  public LayoutViewInfo build() {
    if (id == null || frame == null) {
      Internal.missingRequiredFields(id, "id", frame, "frame");
      // throw null only lets the method end without a return; it runs only if
      // missingRequiredFields returns normally, and then raises a NullPointerException.
      throw null;
    }
    return new LayoutViewInfo(id, frame, super.buildUnknownFields());
  }
}
