/*
 * Immutable protobuf message wrapping one required LinkMicBaseMessage2 at tag 1, plus any unknown
 * fields, encoded by LinkMicMessageWrapperAdapter. Equality and hashing cover both the inner
 * message and the unknown fields. newBuilder hands both to a LinkMicMessageWrapperBuilder, whose
 * build rejects a missing message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMessageWrapper extends Message<LinkMicMessageWrapper, LinkMicMessageWrapperBuilder> {
  public static final ProtoAdapter<LinkMicMessageWrapper> ADAPTER = new LinkMicMessageWrapperAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicBaseMessage#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicBaseMessage2 message;

  public LinkMicMessageWrapper(LinkMicBaseMessage2 message) {
    this(message, ByteString.EMPTY);
  }

  public LinkMicMessageWrapper(LinkMicBaseMessage2 message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicMessageWrapper)) return false;
    LinkMicMessageWrapper o = (LinkMicMessageWrapper) other;
    // The inner message is dereferenced directly, so it must be non-null, which the builder
    // guarantees for decoded values.
    return unknownFields().equals(o.unknownFields())
        && message.equals(o.message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Computed once into the inherited hashCode field, as the unknown fields' hash times 37 plus
      // the inner message's hash.
      result = result * 37 + message.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicMessageWrapperBuilder newBuilder() {
    LinkMicMessageWrapperBuilder builder = new LinkMicMessageWrapperBuilder();
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", message=").append(message);
    // The leading ", " is replaced by a fixed label with an opening brace, and a closing brace is
    // appended.
    return builder.replace(0, 2, "FuncParamsXca36c171fe8337bd{").append('}').toString();
  }
}
