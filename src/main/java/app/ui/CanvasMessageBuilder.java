/*
 * Mutable staging for CanvasMessage; build never returns while canvas is null, since throw null
 * raises a NullPointerException if the ProtoUtil call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CanvasMessageBuilder extends Message.Builder<CanvasMessage, CanvasMessageBuilder> {
  public MoltenFfiInstanceMsg2 canvas;

  public CanvasMessageBuilder() {
  }

  @Override
  public CanvasMessage build() {
    if (canvas == null) {
      ProtoUtil.missingRequiredFields(canvas, "canvas");
      throw null;
    }
    return new CanvasMessage(canvas, super.buildUnknownFields());
  }
}
