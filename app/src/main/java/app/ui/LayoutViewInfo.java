/*
 * Immutable protobuf message holding a required 64-bit id and a required LinkMicLayoutRect frame,
 * serialized through the single LayoutViewInfoAdapter held in ADAPTER. Instances come from
 * LayoutViewInfoBuilder.build() or from decoding, and both paths reject a missing field.
 * newBuilder() goes the other way: it seeds a builder with the current values and unknown fields,
 * so a caller can change one field and rebuild.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutViewInfo extends Message<LayoutViewInfo, LayoutViewInfoBuilder> {
  /**
   * Every constructor hands ADAPTER to the Message superclass, so encoding any instance goes
   * through this one adapter.
   */
  public static final ProtoAdapter<LayoutViewInfo> ADAPTER = new LayoutViewInfoAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutRect#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLayoutRect frame;

  public LayoutViewInfo(Long id, LinkMicLayoutRect frame) {
    this(id, frame, ByteString.EMPTY);
  }

  public LayoutViewInfo(Long id, LinkMicLayoutRect frame, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.frame = frame;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LayoutViewInfo)) return false;
    LayoutViewInfo o = (LayoutViewInfo) other;
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && frame.equals(o.frame);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so an
    // instance whose real hash is 0 simply recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + id.hashCode();
      result = result * 37 + frame.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LayoutViewInfoBuilder newBuilder() {
    LayoutViewInfoBuilder builder = new LayoutViewInfoBuilder();
    builder.id = id;
    builder.frame = frame;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", id=").append(id);
    builder.append(", frame=").append(frame);
    // Each field is appended with a leading ", ", so replacing the first two characters with the
    // label gives text such as LinkMicLayoutViewInfo{id=5, frame=...}.
    return builder.replace(0, 2, "LinkMicLayoutViewInfo{").append('}').toString();
  }
}
