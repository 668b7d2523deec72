/*
 * Immutable protobuf message holding one required nested message, canvas, at tag 1, plus any
 * unknown fields kept from decoding. CanvasMessageAdapter reads and writes it, and newBuilder
 * copies both into a CanvasMessageBuilder, whose build rejects a null canvas.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CanvasMessage extends Message<CanvasMessage, CanvasMessageBuilder> {
  public static final ProtoAdapter<CanvasMessage> ADAPTER = new CanvasMessageAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 canvas;

  public CanvasMessage(MoltenFfiInstanceMsg2 canvas) {
    this(canvas, ByteString.EMPTY);
  }

  public CanvasMessage(MoltenFfiInstanceMsg2 canvas, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.canvas = canvas;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CanvasMessage)) return false;
    CanvasMessage o = (CanvasMessage) other;
    return unknownFields().equals(o.unknownFields())
        && canvas.equals(o.canvas);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. With
    // unknown-fields hash h and canvas hash c the result is h * 37 + c, and it is recomputed on
    // each call if that sum happens to be 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + canvas.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public CanvasMessageBuilder newBuilder() {
    CanvasMessageBuilder builder = new CanvasMessageBuilder();
    builder.canvas = canvas;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", canvas=").append(canvas);
    // The text starts as ", canvas=..."; replace swaps those first two characters for the prefix,
    // and a closing brace is appended.
    return builder.replace(0, 2, "FuncParamsX04631f1c4f2ae862{").append('}').toString();
  }
}
