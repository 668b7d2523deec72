/*
 * Immutable Wire protobuf message that pairs a layout error code enum with a required text
 * message; it is also the error part nested in ArchErrorSource. Instances come from
 * LinkMicLayoutErrorBuilder or the constructors, and LinkMicLayoutErrorAdapter in ADAPTER reads
 * and writes them. Unrecognised wire data is kept in unknownFields and counts in equality and
 * hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutError extends Message<LinkMicLayoutError, LinkMicLayoutErrorBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicLayoutError> ADAPTER = new LinkMicLayoutErrorAdapter();

  public static final LinkMicLayoutErrorCode DEFAULT_CODE = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NO_ERROR;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicLayoutErrorCode#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLayoutErrorCode code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String msg;

	public LinkMicLayoutError(LinkMicLayoutErrorCode code, String msg) {
		this(code, msg, ByteString.EMPTY);
	}

  public LinkMicLayoutError(LinkMicLayoutErrorCode code, String msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLayoutError)) return false;
    LinkMicLayoutError o = (LinkMicLayoutError) other;
    // code and msg are dereferenced directly, so an instance holding a null in either throws
    // NullPointerException here.
    return unknownFields().equals(o.unknownFields())
        && code.equals(o.code)
        && msg.equals(o.msg);
  }

  @Override
  public int hashCode() {
    // Cached the same way as the other messages: 0 means not yet computed, and each field folds in
    // as result * 37 + hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + code.hashCode();
      result = result * 37 + msg.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicLayoutErrorBuilder newBuilder() {
    LinkMicLayoutErrorBuilder builder = new LinkMicLayoutErrorBuilder();
    builder.code = code;
    builder.msg = msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", code=");
		builder.append(code);
    builder.append(", msg=");
    builder.append(msg);
    // Replaces the leading ", " so the text reads, for example, LinkMicLayoutError{code=X, msg=m}.
    builder.replace(0, 2, "LinkMicLayoutError{");
    builder.append('}');
    return builder.toString();
  }
}
