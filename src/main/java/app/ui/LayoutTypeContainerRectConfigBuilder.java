/*
 * Mutable builder for LayoutTypeContainerRectConfig. The decoder and newBuilder() fill its two
 * public fields directly, and build() then turns them into an immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LayoutTypeContainerRectConfigBuilder extends Message.Builder<LayoutTypeContainerRectConfig, LayoutTypeContainerRectConfigBuilder> {
  public LinkMicLayoutRect centralOperateArea;

  public LinkMicLayoutRect fullscreen;

  @Override
  public final LayoutTypeContainerRectConfig build() {
    LinkMicLayoutRect linkMicLayoutRect = this.fullscreen;
    // If either required rectangle is missing, the names are passed to ListUtils15.checkRequired.
    // If that call returns, `throw null` raises a NullPointerException, so build never returns an
    // incomplete message.
    if (linkMicLayoutRect == null || this.centralOperateArea == null) {
      ListUtils15.checkRequired(linkMicLayoutRect, "fullscreen", this.centralOperateArea, "central_operate_area");
      throw null;
    }
    return new LayoutTypeContainerRectConfig(this.fullscreen, this.centralOperateArea, buildUnknownFields());
  }
}
