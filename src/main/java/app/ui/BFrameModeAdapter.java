/*
 * Converts BFrameMode to and from protobuf bytes, with each public override forwarding to a
 * private static helper. Decoding reads tag 1 as INT64 and keeps every other tag as an unknown
 * field. Encoding writes tag 1 and then those unknown bytes, and encodedSize must total exactly
 * what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BFrameModeAdapter extends ProtoAdapter {
  public BFrameModeAdapter() {
    // Length-delimited is the protobuf wire type for a message, which is how this one is written
    // when nested inside another.
    super(FieldEncoding.LENGTH_DELIMITED, BFrameMode.class);
  }

  private static BFrameMode fill_DecodeData(ProtoReader protoReader) throws IOException {
    BFrameModeBuilder bFrameModeBuilder = new BFrameModeBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 marks the end of this message, and endMessage must receive the token that beginMessage
      // returned.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return bFrameModeBuilder.build();
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        // An unknown tag is decoded by the raw adapter for its wire type and then kept, so
        // re-encoding preserves it.
        bFrameModeBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // If tag 1 appears more than once, each read overwrites the last, so the final value wins.
        bFrameModeBuilder.value = ProtoAdapter.INT64.decode(protoReader);
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    BFrameMode bFrameMode = (BFrameMode) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, bFrameMode.b_frame_mode);
    protoWriter.writeBytes(bFrameMode.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    BFrameMode bFrameMode = (BFrameMode) obj;
    // For value 5, the tag takes one byte and the varint one byte, giving 2, plus the length of
    // the unknown-field bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, bFrameMode.b_frame_mode) + bFrameMode.unknownFields().size();
  }

  private static BFrameMode fill_RedactData(Object obj) {
    BFrameModeBuilder newBuilder = ((BFrameMode) obj).newBuilder();
    // Redaction drops only the unknown fields; b_frame_mode is kept unchanged.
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
