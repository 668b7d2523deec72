/*
 * Converts LayoutModelResponse to and from protobuf bytes; its one known field, ret, is a
 * LayoutModel2 at tag 1 handled by LayoutModel2.ADAPTER, and other tags are kept as unknown
 * fields. Decode fills a RetWrapperBuilder whose build() requires ret, and redact redacts ret
 * through its adapter before dropping unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RetWrapperAdapter extends ProtoAdapter<LayoutModelResponse> {
  public RetWrapperAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LayoutModelResponse.class);
  }

  @Override
  public int encodedSize(LayoutModelResponse value) {
    return LayoutModel2.ADAPTER.encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LayoutModelResponse value) throws IOException {
    LayoutModel2.ADAPTER.encodeWithTag(writer, 1, value.ret);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LayoutModelResponse decode(ProtoReader reader) throws IOException {
    RetWrapperBuilder builder = new RetWrapperBuilder();
    long token = reader.beginMessage();
    // A repeated tag 1 replaces the earlier ret rather than merging the two messages.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = LayoutModel2.ADAPTER.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Throws through the builder when no tag 1 was read.
    return builder.build();
  }

  @Override
  public LayoutModelResponse redact(LayoutModelResponse value) {
    RetWrapperBuilder builder = value.newBuilder();
    builder.ret = LayoutModel2.ADAPTER.redact(builder.ret);
    builder.clearUnknownFields();
    return builder.build();
  }
}
