/*
 * Mutable holder that assembles a LayoutLayerMessage, used both by callers and by the adapter's
 * decode. build refuses to produce a message while layout_layer is null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LayoutLayerMessageBuilder extends Message.Builder<LayoutLayerMessage, LayoutLayerMessageBuilder> {
  public Long layout_layer;

  @Override
  public LayoutLayerMessage build() {
    if (this.layout_layer == null) {
      // missingRequiredFields reports the absent field by throwing, so the constructor is never
      // reached with a null value.
      Internal.missingRequiredFields(null, "layout_layer");
      throw null;
    }
    return new LayoutLayerMessage(this.layout_layer, buildUnknownFields());
  }
}
