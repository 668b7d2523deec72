/*
 * Immutable Wire protobuf message pairing a required LinkMicTask at tag 1 with a required int64
 * callback at tag 2, plus any unknown fields kept from decoding. LinkMicTaskCallbackAdapter
 * converts it to and from bytes, and newBuilder copies everything into a
 * LinkMicTaskCallbackBuilder, whose build checks both fields again.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** 连麦任务及其回调的参数消息 */
public final class LinkMicTaskCallbackMessage extends Message<LinkMicTaskCallbackMessage, LinkMicTaskCallbackBuilder> {
  public static final ProtoAdapter<LinkMicTaskCallbackMessage> ADAPTER = new LinkMicTaskCallbackAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * Zero default for callback, offered for callers; the constructors do not substitute it for
   * null.
   */
  public static final Long DEFAULT_CALLBACK = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicTask#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicTask task;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long callback;

  public LinkMicTaskCallbackMessage(LinkMicTask task, Long callback) {
    // Starts with no unknown fields.
    this(task, callback, ByteString.EMPTY);
  }

  public LinkMicTaskCallbackMessage(LinkMicTask task, Long callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.task = task;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicTaskCallbackMessage)) return false;
    LinkMicTaskCallbackMessage o = (LinkMicTaskCallbackMessage) other;
    // Unknown fields take part in equality, so two messages with the same task and callback but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && task.equals(o.task)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    // Uses Message's cached hashCode field, where zero means not yet computed; the formula
    // multiplies by 37 before adding each field's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + task.hashCode();
      result = result * 37 + callback.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicTaskCallbackBuilder newBuilder() {
    LinkMicTaskCallbackBuilder builder = new LinkMicTaskCallbackBuilder();
    builder.task = task;
    builder.callback = callback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", task=").append(task);
    builder.append(", callback=").append(callback);
    // The leading ", " of the first field is replaced by a fixed label and an opening brace,
    // giving the label followed by "{task=..., callback=...}".
    return builder.replace(0, 2, "FuncParamsXf5c2e2015be3de31{").append('}').toString();
  }
}
