/*
 * Immutable Wire message for a successful request: a required invoke_id string and a required
 * LinkMicRespModel2 payload. LinkMicReqSuccessModelAdapter reads and writes it, and
 * LinkMicReqSuccessModelBuilder assembles it. LinkMicReqSuccessResult wraps one as its res field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicReqSuccessModel2 extends Message<LinkMicReqSuccessModel2, LinkMicReqSuccessModelBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicReqSuccessModel2> ADAPTER = new LinkMicReqSuccessModelAdapter();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  /**
   * Unlike the failure model's raw byte payload, the success payload is a typed nested message and
   * is required.
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicRespModel#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicRespModel2 content;

  public LinkMicReqSuccessModel2(String invoke_id, LinkMicRespModel2 content) {
    this(invoke_id, content, ByteString.EMPTY);
  }

  public LinkMicReqSuccessModel2(String invoke_id, LinkMicRespModel2 content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.content = content;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicReqSuccessModel2)) return false;
    LinkMicReqSuccessModel2 o = (LinkMicReqSuccessModel2) other;
    // Both fields are dereferenced directly, so they must be non-null. build() guarantees this for
    // messages made through the builder.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && content.equals(o.content);
  }

  @Override
  public int hashCode() {
    // 0 marks the cached hash as absent, so a computed hash of 0 is recomputed on later calls.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + content.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicReqSuccessModelBuilder newBuilder() {
    // Copies the fields and unknown fields so that a later build() yields an equal message.
    // content is shared by reference.
    LinkMicReqSuccessModelBuilder builder = new LinkMicReqSuccessModelBuilder();
    builder.invoke_id = invoke_id;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", content=").append(content);
    // Swaps the leading ", " for the label, giving for example
    // "LinkMicReqSuccessModel{invoke_id=a, content=...}".
    return builder.replace(0, 2, "LinkMicReqSuccessModel{").append('}').toString();
  }
}
