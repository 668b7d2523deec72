/*
 * Reads and writes invite messages on the protobuf wire. Three participants sit under tags 1 to 3
 * and go through ApproverInfo.ADAPTER, a layout string sits under tag 4 and a 64-bit scene version
 * under tag 5. Sizing and encoding take the tags in order and append the unknown bytes. Decoding
 * fills a LinkMicImInviteBuilder whose build() needs all five values, and redaction passes only
 * the three participants through their adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImInviteAdapter extends ProtoAdapter<LinkMicImInviteModel2> {
  public LinkMicImInviteAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImInviteModel2.class);
  }

  @Override
  public int encodedSize(LinkMicImInviteModel2 value) {
    // This must equal the byte count that encode emits. INT64 is a varint, so its payload size
    // varies with the value: 5 takes one byte, while a negative value takes ten.
    return ApproverInfo.ADAPTER.encodedSizeWithTag(1, value.invitor) 
        + ApproverInfo.ADAPTER.encodedSizeWithTag(2, value.invitee) 
        + ApproverInfo.ADAPTER.encodedSizeWithTag(3, value.operator_p) 
        + STRING.encodedSizeWithTag(4, value.layout_id) 
        + INT64.encodedSizeWithTag(5, value.scene_version) 
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicImInviteModel2 value) throws IOException {
    ApproverInfo.ADAPTER.encodeWithTag(writer, 1, value.invitor);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 2, value.invitee);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 3, value.operator_p);
    STRING.encodeWithTag(writer, 4, value.layout_id);
    INT64.encodeWithTag(writer, 5, value.scene_version);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicImInviteModel2 decode(ProtoReader reader) throws IOException {
    LinkMicImInviteBuilder builder = new LinkMicImInviteBuilder();
    long token = reader.beginMessage();
    // Any tag order is accepted. If a tag repeats, the later value replaces the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: 
          builder.invitor = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 2: 
          builder.invitee = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 3: 
          builder.operator_p = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 4: 
          builder.layout_id = STRING.decode(reader);
          break;
        case 5: 
          builder.scene_version = INT64.decode(reader);
          break;
        default:
          // An unknown tag keeps its raw value and encoding so that encode can write it back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public LinkMicImInviteModel2 redact(LinkMicImInviteModel2 value) {
    LinkMicImInviteBuilder builder = value.newBuilder();
    builder.invitor = ApproverInfo.ADAPTER.redact(builder.invitor);
    builder.invitee = ApproverInfo.ADAPTER.redact(builder.invitee);
    builder.operator_p = ApproverInfo.ADAPTER.redact(builder.operator_p);
    // layout_id and scene_version pass through unchanged and unknown fields are dropped. build()
    // still rejects a message that is missing any of the five fields.
    builder.clearUnknownFields();
    return builder.build();
  }
}
