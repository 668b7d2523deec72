/*
 * Wraps a single required LinkMicFlags as field 1 of an outer protobuf message.
 * LinkMicFlagsMessageAdapter serializes it by nesting the inner message's own encoding. Equality,
 * hashing and newBuilder follow the inner type's pattern and delegate to its equals and hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicFlagsMessage extends Message<LinkMicFlagsMessage, LinkMicFlagsMessageBuilder> {
  public static final ProtoAdapter<LinkMicFlagsMessage> ADAPTER = new LinkMicFlagsMessageAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicFlags#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicFlags flags;

  public LinkMicFlagsMessage(LinkMicFlags flags) {
    this(flags, ByteString.EMPTY);
  }

  public LinkMicFlagsMessage(LinkMicFlags flags, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.flags = flags;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicFlagsMessage)) return false;
    LinkMicFlagsMessage o = (LinkMicFlagsMessage) other;
    // This relies on flags being non-null, which LinkMicFlagsMessageBuilder enforces.
    return unknownFields().equals(o.unknownFields())
        && flags.equals(o.flags);
  }

  @Override
  public int hashCode() {
    // Cached like the inner type: with unknown-field hash u and flags hash f, the result is u*37 +
    // f, and it is recomputed while it is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + flags.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicFlagsMessageBuilder newBuilder() {
    LinkMicFlagsMessageBuilder builder = new LinkMicFlagsMessageBuilder();
    builder.flags = flags;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", flags=").append(flags);
    // The leading comma and space are dropped before the label and braces are added.
    return builder.replace(0, 2, "FuncParamsXf2557f0105c82496{").append('}').toString();
  }
}
