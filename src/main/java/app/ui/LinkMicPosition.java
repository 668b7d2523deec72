/*
 * Immutable Wire message holding a link-mic id string and a 64-bit position, both marked required.
 * It encodes and decodes through the shared ADAPTER instance, and newBuilder hands its values and
 * unknown fields to a LinkMicPositionBuilder so a changed copy can be built. Equality and hashing
 * cover the unknown-field bytes as well as both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPosition extends Message<LinkMicPosition, LinkMicPositionBuilder> {

  /**
   * Passed to the base constructor, so every instance encodes through this one adapter.
   */
  public static final ProtoAdapter<LinkMicPosition> ADAPTER = new LinkMicPositionAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_POSITION = 0L;

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
  )
  public final String link_mic_id;

  @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          label = WireField.Label.REQUIRED
  )
  public final Long position;

  public LinkMicPosition(String link_mic_id, Long position) {
    this(link_mic_id, position, ByteString.EMPTY);
  }

  /**
   * No null check happens here; LinkMicPositionBuilder.build only calls this with both values
   * non-null, which equals and hashCode rely on when they dereference the fields.
   */
  public LinkMicPosition(String link_mic_id, Long position, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_mic_id = link_mic_id;
    this.position = position;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicPosition)) return false;
    LinkMicPosition that = (LinkMicPosition) other;
    // Unknown fields are compared first, so two positions with the same id and value but different
    // unknown bytes are not equal.
    return unknownFields().equals(that.unknownFields())
            && link_mic_id.equals(that.link_mic_id)
            && position.equals(that.position);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field with 0 meaning not yet computed, so a hash that
    // works out to exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + link_mic_id.hashCode();
      result = result * 37 + position.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicPositionBuilder newBuilder() {
    LinkMicPositionBuilder builder = new LinkMicPositionBuilder();
    builder.linkMicId = link_mic_id;
    builder.position = position;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", link_mic_id=").append(link_mic_id);
    builder.append(", position=").append(position);
    // The leading ", " of the first field is swapped for the header, e.g. id "a" and position 5
    // give LinkMicPosition{link_mic_id=a, position=5}.
    return builder.replace(0, 2, "LinkMicPosition{").append('}').toString();
  }


}
