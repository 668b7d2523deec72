/*
 * Immutable Wire message for a failed request: a required invoke_id string, a required nested
 * LinkMicError2 and an optional byte payload. LinkMicReqFailedModelAdapter decodes and encodes it,
 * and LinkMicReqFailedModelBuilder assembles it with required-field checks. LinkMicReqFailedResult
 * wraps one instance as its res field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicReqFailedModel2 extends Message<LinkMicReqFailedModel2, LinkMicReqFailedModelBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicReqFailedModel2> ADAPTER = new LinkMicReqFailedModelAdapter();

  /**
   * Empty-bytes default for content. The constructors store content as given, so a missing payload
   * stays null rather than taking this value.
   */
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicError#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicError2 error;

  /**
   * The only optional field. It may be null, which hashCode, toString and the encoder all allow
   * for.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString content;

  public LinkMicReqFailedModel2(String invoke_id, LinkMicError2 error, ByteString content) {
    this(invoke_id, error, content, ByteString.EMPTY);
  }

  public LinkMicReqFailedModel2(String invoke_id, LinkMicError2 error, ByteString content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.error = error;
    this.content = content;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicReqFailedModel2)) return false;
    LinkMicReqFailedModel2 o = (LinkMicReqFailedModel2) other;
    // content is the one nullable field, so it goes through equalsNullSafe, while invoke_id and
    // error are dereferenced directly.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && error.equals(o.error)
        && ListUtils15.equalsNullSafe(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + error.hashCode();
      // A null payload contributes 0, so null and a payload whose hash is 0 fold to the same
      // value.
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicReqFailedModelBuilder newBuilder() {
    LinkMicReqFailedModelBuilder builder = new LinkMicReqFailedModelBuilder();
    builder.invoke_id = invoke_id;
    // error is shared by reference rather than copied. This is harmless because every
    // LinkMicError2 field is final and immutable.
    builder.error = error;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", error=").append(error);
    // A null payload is left out of the text entirely, giving for example
    // "LinkMicReqFailedModel{invoke_id=a, error=...}".
    if (content != null) builder.append(", content=").append(content);
    return builder.replace(0, 2, "LinkMicReqFailedModel{").append('}').toString();
  }
}
