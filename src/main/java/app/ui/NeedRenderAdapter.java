/*
 * Encodes and decodes NeedRender for Wire, with each public override calling a private static
 * helper. Tag 1 is read and written as BOOL, while any other tag is kept as an unknown field and
 * written back after it. encodedSize must add up the same parts that encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NeedRenderAdapter extends ProtoAdapter {
  public NeedRenderAdapter() {
    // Length-delimited is the wire type used when this message is embedded in another.
    super(FieldEncoding.LENGTH_DELIMITED, NeedRender.class);
  }

  private static NeedRender fill_DecodeData(ProtoReader protoReader) throws IOException {
    NeedRenderBuilder needRenderBuilder = new NeedRenderBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 marks the end of the message, and the scope token from beginMessage must go back to
      // endMessage.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return needRenderBuilder.build();
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        // An unrecognised tag is decoded by its wire type's raw adapter and stored, so it is not
        // lost on re-encode.
        needRenderBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // Each tag 1 overwrites the previous one, so the last flag read wins.
        needRenderBuilder.value = ProtoAdapter.BOOL.decode(protoReader);
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    NeedRender needRender = (NeedRender) obj;
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, needRender.need_render);
    protoWriter.writeBytes(needRender.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    NeedRender needRender = (NeedRender) obj;
    // For either true or false, the size is one tag byte plus one value byte, giving 2, plus the
    // unknown-field length.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, needRender.need_render) + needRender.unknownFields().size();
  }

  private static NeedRender fill_RedactData(Object obj) {
    NeedRenderBuilder newBuilder = ((NeedRender) obj).newBuilder();
    // Only the unknown fields are removed; the flag stays.
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    return fill_DecodeData(reader);
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    fill_EncodeData(writer, value);
  }

  @Override
  public final int encodedSize(Object value) {
    return fill_ComputeDataSize(value);
  }

  @Override
  public final Object redact(Object value) {
    return fill_RedactData(value);
  }
}
