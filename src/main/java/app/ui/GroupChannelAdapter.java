/*
 * Serializes GroupChannel for Wire, with each public override delegating to a private static
 * helper. Decoding treats tag 1 as a string and keeps other tags as unknown fields. Encoding emits
 * tag 1 and then the kept unknown bytes, and encodedSize has to count the same bytes that encode
 * writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GroupChannelAdapter extends ProtoAdapter {
  public GroupChannelAdapter() {
    // Messages use the length-delimited wire type when they are nested in other messages.
    super(FieldEncoding.LENGTH_DELIMITED, GroupChannel.class);
  }

  private static GroupChannel fill_DecodeData(ProtoReader protoReader) throws IOException {
    GroupChannelBuilder groupChannelBuilder = new GroupChannelBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // The reader returns -1 once this message's bytes are used up; endMessage closes the scope
      // that beginMessage opened.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return groupChannelBuilder.build();
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        // Other tags are read with the raw adapter for their wire type and stored, so they survive
        // a round trip.
        groupChannelBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // A later tag 1 replaces an earlier one.
        groupChannelBuilder.value = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    GroupChannel groupChannel = (GroupChannel) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, groupChannel.group_channel_id);
    protoWriter.writeBytes(groupChannel.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    GroupChannel groupChannel = (GroupChannel) obj;
    // For id abc, the size is one tag byte, one length byte and three UTF-8 bytes, which is 5.
    // Non-ASCII characters add more than one byte each.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, groupChannel.group_channel_id) + groupChannel.unknownFields().size();
  }

  private static GroupChannel fill_RedactData(Object obj) {
    GroupChannelBuilder newBuilder = ((GroupChannel) obj).newBuilder();
    // Redaction keeps the id and removes only the unknown fields.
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
