/*
 * Immutable Wire message wrapping a repeated list of LinkMicPosition entries under tag 1, encoded
 * through the shared LinkMicPositionsAdapter. newBuilder hands the list and unknown fields to a
 * LinkMicPositionsBuilder for editing, and equality and hashing cover both the list and the
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicPositions extends Message<LinkMicPositions, LinkMicPositionsBuilder> {

  /**
   * Passed to the base constructor, so every instance shares this adapter.
   */
  public static final ProtoAdapter<LinkMicPositions> ADAPTER = new LinkMicPositionsAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
          tag = 1,
          adapter = "link_mic_sdk.proto.LinkMicPosition#ADAPTER",
          label = WireField.Label.REPEATED
  )
  public final List<LinkMicPosition> ret;

  public LinkMicPositions(List<LinkMicPosition> ret) {
    this(ret, ByteString.EMPTY);
  }

  public LinkMicPositions(List<LinkMicPosition> ret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ProtoInternals.immutableCopyOf("ret", ret);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicPositions)) return false;
    LinkMicPositions that = (LinkMicPositions) other;
    // List equality is order-sensitive, so the same positions in a different order are unequal.
    return unknownFields().equals(that.unknownFields())
            && ret.equals(that.ret);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 in the inherited cache means not computed yet; a hash that really is 0 is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ret.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicPositionsBuilder newBuilder() {
    LinkMicPositionsBuilder builder = new LinkMicPositionsBuilder();
    builder.ret = ProtoInternals.copyOf("ret", ret);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, and StringBuilder.replace clamps its end to the current
    // length, so the result is just the header literal followed by "}" rather than an exception.
    if (!ret.isEmpty()) builder.append(", ret=").append(ret);
    return builder.replace(0, 2, "FuncReturnX8a8b933a5cf1f6db{").append('}').toString();
  }


}
