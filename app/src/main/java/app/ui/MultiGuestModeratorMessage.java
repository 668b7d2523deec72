/*
 * Immutable Wire protobuf message with one required boolean, enable_multi_guest_moderator, under
 * field tag 1. MultiGuestModeratorMessageBuilder creates instances, and the shared
 * MultiGuestModeratorMessageAdapter in ADAPTER encodes and decodes them. Unrecognized wire fields
 * are kept in unknownFields so re-encoding preserves them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MultiGuestModeratorMessage extends Message<MultiGuestModeratorMessage, MultiGuestModeratorMessageBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<MultiGuestModeratorMessage> ADAPTER = new MultiGuestModeratorMessageAdapter();

  /**
   * Default for the flag; the builder does not fall back to it and instead rejects a missing
   * value.
   */
  public static final Boolean DEFAULT_ENABLE_MULTI_GUEST_MODERATOR = false;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Boolean enable_multi_guest_moderator;

  public MultiGuestModeratorMessage(Boolean enable_multi_guest_moderator) {
    this(enable_multi_guest_moderator, ByteString.EMPTY);
  }

  public MultiGuestModeratorMessage(Boolean enable_multi_guest_moderator,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_multi_guest_moderator = enable_multi_guest_moderator;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiGuestModeratorMessage)) return false;
    MultiGuestModeratorMessage o = (MultiGuestModeratorMessage) other;
    // Equality needs matching unknown bytes as well as the same flag value, and it assumes the
    // flag is non-null as the builder guarantees.
    return unknownFields().equals(o.unknownFields())
        && enable_multi_guest_moderator.equals(o.enable_multi_guest_moderator);
  }

  @Override
  public int hashCode() {
    // The hash is computed once from unknownFields and the flag and stored in the inherited field;
    // a computed value of 0 is indistinguishable from "not cached", so it is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + enable_multi_guest_moderator.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public MultiGuestModeratorMessageBuilder newBuilder() {
    MultiGuestModeratorMessageBuilder builder = new MultiGuestModeratorMessageBuilder();
    builder.enable_multi_guest_moderator = enable_multi_guest_moderator;
    // The copied unknown fields stay on the new builder until something clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", enable_multi_guest_moderator=").append(enable_multi_guest_moderator);
    // The first two characters ", " are replaced by the fixed prefix, so a true flag prints as
    // that prefix, then enable_multi_guest_moderator=true}.
    return builder.replace(0, 2, "FuncParamsXc6d9f9a25d48f654{").append('}').toString();
  }
}
