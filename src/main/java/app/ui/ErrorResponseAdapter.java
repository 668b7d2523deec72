/*
 * Protobuf adapter for ErrorResponse2. decode gathers tag 1 into an ErrorResponseBuilder and keeps
 * every other tag as an unknown field. encode writes ret as tag 1 followed by the unknown bytes,
 * and encodedSize sums the same two parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ErrorResponseAdapter extends ProtoAdapter<ErrorResponse2> {
  public ErrorResponseAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ErrorResponse2.class);
  }

  @Override
  public ErrorResponse2 decode(ProtoReader protoReader) throws IOException {
    ErrorResponseBuilder errorResponseBuilder = new ErrorResponseBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 means the message has no more fields. endMessage must then be called with the token
      // that beginMessage returned.
      if (nextTag == -1) {
        break;
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        errorResponseBuilder.addUnknownField(nextTag, peekFieldEncoding,
            peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        errorResponseBuilder.ret = LinkMicError2.ADAPTER.decode(protoReader);
      }
    }
    protoReader.endMessage(beginMessage);
    return errorResponseBuilder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, ErrorResponse2 errorResponse2) throws IOException {
    LinkMicError2.ADAPTER.encodeWithTag(protoWriter, 1, errorResponse2.ret);
    protoWriter.writeBytes(errorResponse2.unknownFields());
  }

  @Override
  public int encodedSize(ErrorResponse2 errorResponse2) {
    return LinkMicError2.ADAPTER.encodedSizeWithTag(1, errorResponse2.ret)
        + errorResponse2.unknownFields().size();
  }

  @Override
  public ErrorResponse2 redact(ErrorResponse2 errorResponse2) {
    ErrorResponseBuilder newBuilder = errorResponse2.newBuilder();
    // ret is required, so it is redacted unconditionally with LinkMicError2's own adapter. The
    // unknown fields are then cleared, and build checks ret again.
    newBuilder.ret = LinkMicError2.ADAPTER.redact(newBuilder.ret);
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }
}
