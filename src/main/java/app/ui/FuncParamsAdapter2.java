/*
 * Wire adapter that reads and writes FuncParams2 as protobuf bytes. decode fills a
 * FuncParamsBuilder2 tag by tag and then builds it. encode and encodedSize walk the same fields in
 * the same order, so the computed size matches the bytes written. redact rebuilds the message
 * without its unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsAdapter2 extends ProtoAdapter {
  public FuncParamsAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, FuncParams2.class);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FuncParamsBuilder2 builder = new FuncParamsBuilder2();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. If tag 1 appears more than once, the last
    // value wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.message = ProtoAdapter.STRING.decode(reader); break;
        // Any other tag is read with the raw adapter for its wire encoding and stored as an
        // unknown field, so it survives re-encoding.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParams2 value = (FuncParams2) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
    // Unknown fields are written as raw bytes after the known field. A null message writes nothing
    // for tag 1.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Object o) {
    FuncParams2 value = (FuncParams2) o;
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object o) {
    FuncParamsBuilder2 builder = ((FuncParams2) o).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
