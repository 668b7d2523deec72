/*
 * Immutable response message wrapping a single required LinkMicError2 in tag 1, plus unknown
 * fields kept from decoding. It is encoded through ADAPTER and copied for changes via newBuilder
 * into an ErrorResponseBuilder. Its equals, hashCode and toString cover ret and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ErrorResponse2 extends Message<ErrorResponse2, ErrorResponseBuilder> {
  public static final ProtoAdapter<ErrorResponse2> ADAPTER = new ErrorResponseAdapter();
  public static final long serialVersionUID = 0;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicError#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final LinkMicError2 ret;

  public ErrorResponse2(LinkMicError2 linkMicError2) {
    this(linkMicError2, ByteString.EMPTY);
  }

  public ErrorResponse2(LinkMicError2 ret, ByteString byteString) {
    super(ADAPTER, byteString);
    this.ret = ret;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ErrorResponse2)) {
      return false;
    }
    ErrorResponse2 errorResponse2 = (ErrorResponse2) obj;
    return unknownFields().equals(errorResponse2.unknownFields()) && this.ret.equals(
        errorResponse2.ret);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, with 0 meaning not yet computed. The value is the
    // unknown fields' hash times 37 plus ret's hash.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    int hashCode = (unknownFields().hashCode() * 37) + this.ret.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public ErrorResponseBuilder newBuilder() {
    ErrorResponseBuilder errorResponseBuilder = new ErrorResponseBuilder();
    errorResponseBuilder.ret = this.ret;
    errorResponseBuilder.addUnknownFields(unknownFields());
    return errorResponseBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", ret=");
    sb.append(this.ret);
    // Replaces the leading ", " with the label and an opening brace, giving the label followed by
    // "{ret=...}".
    sb.replace(0, 2, "FuncReturnXfacb2806dfb8c5e0{");
    sb.append('}');
    return sb.toString();
  }
}
