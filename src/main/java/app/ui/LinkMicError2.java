/*
 * Immutable Wire protobuf message that holds an error record: a 64-bit code and four strings, each
 * marked required. Instances come from the two constructors or from a LinkMicErrorBuilder, and the
 * shared ADAPTER reads and writes them on the wire. LinkMicReqFailedModel2 nests one as its error
 * field. Equality, hashing and toString cover every field plus any unknown fields kept from
 * decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicError2 extends Message<LinkMicError2, LinkMicErrorBuilder> {
  public static final long serialVersionUID = 0L;

  /**
   * Shared codec singleton. It is passed to the superclass constructor, so every instance reports
   * the same adapter.
   */
  public static final ProtoAdapter<LinkMicError2> ADAPTER = new LinkMicErrorAdapter();

  /**
   * Default value 0 for err_code. Nothing in this class applies it, so the field keeps whatever
   * value was passed in.
   */
  public static final Long DEFAULT_ERR_CODE = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long err_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String err_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String prompts;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String alert;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String extra;

  public LinkMicError2(Long err_code, String err_msg, String prompts, String alert, String extra) {
    // Convenience form that keeps no unknown fields; it passes the empty ByteString.
    this(err_code, err_msg, prompts, alert, extra, ByteString.EMPTY);
  }

  public LinkMicError2(Long err_code, String err_msg, String prompts, String alert, String extra,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err_code = err_code;
    this.err_msg = err_msg;
    this.prompts = prompts;
    this.alert = alert;
    this.extra = extra;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicError2)) return false;
    LinkMicError2 o = (LinkMicError2) other;
    // Every field is dereferenced, so each must be non-null. Two messages are equal only when
    // their unknown fields also match byte for byte.
    return unknownFields().equals(o.unknownFields())
        && err_code.equals(o.err_code)
        && err_msg.equals(o.err_msg)
        && prompts.equals(o.prompts)
        && alert.equals(o.alert)
        && extra.equals(o.extra);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses a multiplier-37 fold. With unknown-field hash h and code hash c, the running value
      // becomes h*37+c, and each string is then folded in the same way in declaration order.
      result = result * 37 + err_code.hashCode();
      result = result * 37 + err_msg.hashCode();
      result = result * 37 + prompts.hashCode();
      result = result * 37 + alert.hashCode();
      result = result * 37 + extra.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicErrorBuilder newBuilder() {
    // Copies every field and the unknown fields, so calling build() on the builder gives an equal
    // message.
    LinkMicErrorBuilder builder = new LinkMicErrorBuilder();
    builder.err_code = err_code;
    builder.err_msg = err_msg;
    builder.prompts = prompts;
    builder.alert = alert;
    builder.extra = extra;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", err_code=").append(err_code);
    builder.append(", err_msg=").append(err_msg);
    builder.append(", prompts=").append(prompts);
    builder.append(", alert=").append(alert);
    builder.append(", extra=").append(extra);
    // Each field appends a leading ", " separator. Replacing the first two characters with the
    // label turns ", err_code=5, ..." into "LinkMicError{err_code=5, ...}".
    return builder.replace(0, 2, "LinkMicError{").append('}').toString();
  }
}
