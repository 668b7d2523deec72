/*
 * Represents a protobuf message with two required strings, layout_id and layout_key, and three
 * optional strings, encoded and decoded through ADAPTER (a LinkMicLayoutStateAdapter). Values
 * usually come from LinkMicLayoutStateBuilder.build(), which refuses a missing layout_id or
 * layout_key, and newBuilder() turns a value back into a builder for making a changed copy. Fields
 * the adapter did not recognise while decoding travel in unknownFields, so they count in equals
 * and hashCode and are written again on encode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicLayoutState2 extends Message<LinkMicLayoutState2, LinkMicLayoutStateBuilder> {
  public static final long serialVersionUID = 0L;

  /**
   * The shared adapter is handed to the superclass constructor, so every instance serialises
   * through LinkMicLayoutStateAdapter.
   */
  public static final ProtoAdapter<LinkMicLayoutState2> ADAPTER = new LinkMicLayoutStateAdapter();

  /**
   * Tags 1 to 5 here must match the case labels in LinkMicLayoutStateAdapter.decode and the tags
   * its encode writes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String layout_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String layout_key;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String multi_guest_layout_extra;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cohost_layout_extra;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String multi_guest_layout_non_sei_extra;

  /**
   * Convenience constructor for values with no unknown fields; neither constructor checks that the
   * required strings are non-null.
   */
  public LinkMicLayoutState2(String layout_id, String layout_key,
      String multi_guest_layout_extra, String cohost_layout_extra,
      String multi_guest_layout_non_sei_extra) {
    this(layout_id, layout_key, multi_guest_layout_extra, cohost_layout_extra, multi_guest_layout_non_sei_extra, ByteString.EMPTY);
  }

  public LinkMicLayoutState2(String layout_id, String layout_key,
      String multi_guest_layout_extra, String cohost_layout_extra,
      String multi_guest_layout_non_sei_extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.layout_id = layout_id;
    this.layout_key = layout_key;
    this.multi_guest_layout_extra = multi_guest_layout_extra;
    this.cohost_layout_extra = cohost_layout_extra;
    this.multi_guest_layout_non_sei_extra = multi_guest_layout_non_sei_extra;
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // result that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Required strings are dereferenced without a null check, so an instance made directly with
      // a null layout_id or layout_key throws here; optional strings add 0 when null.
      result = result * 37 + layout_id.hashCode();
      result = result * 37 + layout_key.hashCode();
      result = result * 37 + (multi_guest_layout_extra != null ? multi_guest_layout_extra.hashCode() : 0);
      result = result * 37 + (cohost_layout_extra != null ? cohost_layout_extra.hashCode() : 0);
      result = result * 37 + (multi_guest_layout_non_sei_extra != null ? multi_guest_layout_non_sei_extra.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLayoutState2)) return false;
    LinkMicLayoutState2 o = (LinkMicLayoutState2) other;
    // Unknown fields are compared first, so two values with equal named fields still differ if one
    // carries extra unrecognised tags.
    return unknownFields().equals(o.unknownFields())
        && layout_id.equals(o.layout_id)
        && layout_key.equals(o.layout_key)
        && Internal.equals(multi_guest_layout_extra, o.multi_guest_layout_extra)
        && Internal.equals(cohost_layout_extra, o.cohost_layout_extra)
        && Internal.equals(multi_guest_layout_non_sei_extra, o.multi_guest_layout_non_sei_extra);
  }

  @Override
  public LinkMicLayoutStateBuilder newBuilder() {
    LinkMicLayoutStateBuilder builder = new LinkMicLayoutStateBuilder();
    builder.layoutId = layout_id;
    builder.layoutKey = layout_key;
    builder.multiGuestLayoutExtra = multi_guest_layout_extra;
    builder.cohostLayoutExtra = cohost_layout_extra;
    builder.multiGuestLayoutNonSeiExtra = multi_guest_layout_non_sei_extra;
    // Unknown fields are copied into the builder too, so calling build() on it unchanged gives a
    // value equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and this first part is always written, so the replace below
    // turns ", layout_id=a, layout_key=b" into "LinkMicLayoutState{layout_id=a, layout_key=b}";
    // null optional strings are left out.
    builder.append(", layout_id=").append(layout_id);
    builder.append(", layout_key=").append(layout_key);
    if (multi_guest_layout_extra != null) builder.append(", multi_guest_layout_extra=").append(multi_guest_layout_extra);
    if (cohost_layout_extra != null) builder.append(", cohost_layout_extra=").append(cohost_layout_extra);
    if (multi_guest_layout_non_sei_extra != null) builder.append(", multi_guest_layout_non_sei_extra=").append(multi_guest_layout_non_sei_extra);
    return builder.replace(0, 2, "LinkMicLayoutState{").append('}').toString();
  }
}
