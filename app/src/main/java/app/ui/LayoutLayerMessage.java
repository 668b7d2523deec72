/*
 * Immutable Wire protobuf message with one required int64, layout_layer, under field tag 1.
 * Instances come from LayoutLayerMessageBuilder or from decoding with the shared
 * LayoutLayerMessageAdapter in ADAPTER. Fields the decoder did not recognize are kept in
 * unknownFields, so they survive a decode and encode round trip.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutLayerMessage extends Message<LayoutLayerMessage, LayoutLayerMessageBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LayoutLayerMessage> ADAPTER = new LayoutLayerMessageAdapter();

  /**
   * Default for layout_layer; nothing in this class applies it, because the builder rejects a
   * missing value instead of falling back.
   */
  public static final Long DEFAULT_LAYOUT_LAYER = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long layout_layer;

  public LayoutLayerMessage(Long layout_layer) {
    this(layout_layer, ByteString.EMPTY);
  }

  public LayoutLayerMessage(Long layout_layer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.layout_layer = layout_layer;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LayoutLayerMessage)) return false;
    LayoutLayerMessage o = (LayoutLayerMessage) other;
    // Two messages are equal only when both the value and the preserved unknown bytes match; this
    // relies on layout_layer being non-null, as the builder enforces.
    return unknownFields().equals(o.unknownFields())
        && layout_layer.equals(o.layout_layer);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + layout_layer.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LayoutLayerMessageBuilder newBuilder() {
    LayoutLayerMessageBuilder builder = new LayoutLayerMessageBuilder();
    builder.layout_layer = layout_layer;
    // Carrying the unknown fields over means a builder round trip keeps them unless
    // clearUnknownFields is called, as redact does.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", layout_layer=").append(layout_layer);
    // Swaps the leading ", " for the fixed prefix and closes with a brace, so layout_layer=5
    // prints as that prefix followed by layout_layer=5}.
    return builder.replace(0, 2, "FuncParamsXefe764a152863eec{").append('}').toString();
  }
}
