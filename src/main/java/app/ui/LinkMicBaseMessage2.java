/*
 * Immutable protobuf message with three fields labelled required: an encode type, raw content
 * bytes and an extra record, serialized by the shared ADAPTER. The short constructor supplies
 * empty unknown fields. newBuilder copies every field into a LinkMicImMessageBuilder for edits.
 * equals and hashCode include unknown fields, so messages differing only in unrecognised tags are
 * unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicBaseMessage2 extends Message<LinkMicBaseMessage2, LinkMicImMessageBuilder> {
  public static final ProtoAdapter<LinkMicBaseMessage2> ADAPTER = new LinkMicImMessageAdapter();

  public static final EncodeType DEFAULT_ENCODE_TYPE = EncodeType.VAR_LINK_MIC_ENCODE_TYPE_JSON;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final long serialVersionUID = 0L;

  /**
   * 编码类型
   */
  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicEncodeType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EncodeType encode_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString content;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicImMessageExtra#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicImMessageExtra2 extra;

  public LinkMicBaseMessage2(EncodeType encode_type, ByteString content,
      LinkMicImMessageExtra2 extra) {
    this(encode_type, content, extra, ByteString.EMPTY);
  }

  public LinkMicBaseMessage2(EncodeType encode_type, ByteString content,
      LinkMicImMessageExtra2 extra, ByteString unknownFields) {
    // The superclass keeps the adapter and unknown bytes, which unknownFields() and the inherited
    // encoding methods later rely on.
    super(ADAPTER, unknownFields);
    this.encode_type = encode_type;
    this.content = content;
    this.extra = extra;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicBaseMessage2)) return false;
    LinkMicBaseMessage2 o = (LinkMicBaseMessage2) other;
    // Unknown fields are compared first; the three declared fields are dereferenced without null
    // checks, so each must be set before comparing.
    return unknownFields().equals(o.unknownFields())
        && encode_type.equals(o.encode_type)
        && content.equals(o.content)
        && extra.equals(o.extra);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
    // step multiplies by 37 and adds the next field's hash, wrapping on int overflow. A hash that
    // truly comes out 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + encode_type.hashCode();
      result = result * 37 + content.hashCode();
      result = result * 37 + extra.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicImMessageBuilder newBuilder() {
    // Unknown fields are copied along with the declared ones, so a message rebuilt from this
    // builder re-encodes them unchanged.
    LinkMicImMessageBuilder builder = new LinkMicImMessageBuilder();
    builder.encode_type = encode_type;
    builder.content = content;
    builder.extra = extra;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", encode_type=").append(encode_type);
    builder.append(", content=").append(content);
    builder.append(", extra=").append(extra);
    // Each part begins with ", ". Swapping the first two characters for the label yields
    // LinkMicBaseMessage{encode_type=..., content=..., extra=...}.
    return builder.replace(0, 2, "LinkMicBaseMessage{").append('}').toString();
  }
}
