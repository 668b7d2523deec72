/*
 * Serializes and parses reply messages. applier, permiter and operator_p sit under tags 1 to 3 and
 * go through ApproverInfo.ADAPTER; an agree flag is tag 4, a scene version tag 5, a layout id tag
 * 6 and a moderator flag tag 7. encodedSize and encode take the tags in order and append the
 * unknown bytes. decode fills a LinkMicImReplyBuilder and returns its build(), so a reply missing
 * any of the seven fields is rejected.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImReplyAdapter extends ProtoAdapter<LinkMicImReplyModel> {
  public LinkMicImReplyAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImReplyModel.class);
  }

  @Override
  public int encodedSize(LinkMicImReplyModel value) {
    // This must equal encode's output in bytes. Each BOOL adds one key byte and one value byte,
    // because tags 4 and 7 are both below 16 and their keys therefore fit in one byte.
    return ApproverInfo.ADAPTER.encodedSizeWithTag(1, value.applier) 
        + ApproverInfo.ADAPTER.encodedSizeWithTag(2, value.permiter) 
        + ApproverInfo.ADAPTER.encodedSizeWithTag(3, value.operator_p) 
        + BOOL.encodedSizeWithTag(4, value.is_agree) 
        + INT64.encodedSizeWithTag(5, value.scene_version) 
        + STRING.encodedSizeWithTag(6, value.layout_id) 
        + BOOL.encodedSizeWithTag(7, value.is_moderator_handle) 
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicImReplyModel value) throws IOException {
    ApproverInfo.ADAPTER.encodeWithTag(writer, 1, value.applier);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 2, value.permiter);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 3, value.operator_p);
    // Fields are written in tag order; the parse loop does not depend on this order.
    BOOL.encodeWithTag(writer, 4, value.is_agree);
    INT64.encodeWithTag(writer, 5, value.scene_version);
    STRING.encodeWithTag(writer, 6, value.layout_id);
    BOOL.encodeWithTag(writer, 7, value.is_moderator_handle);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicImReplyModel decode(ProtoReader reader) throws IOException {
    LinkMicImReplyBuilder builder = new LinkMicImReplyBuilder();
    long token = reader.beginMessage();
    // A repeated tag overwrites the earlier value, and this includes a whole participant.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: 
          builder.applier = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 2: 
          builder.permiter = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 3: 
          builder.operator_p = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 4: 
          builder.is_agree = BOOL.decode(reader);
          break;
        case 5: 
          builder.scene_version = INT64.decode(reader);
          break;
        case 6: 
          builder.layout_id = STRING.decode(reader);
          break;
        case 7: 
          builder.is_moderator_handle = BOOL.decode(reader);
          break;
        default:
          // An unrecognised tag is decoded by its raw encoding and kept, so it survives a round
          // trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public LinkMicImReplyModel redact(LinkMicImReplyModel value) {
    LinkMicImReplyBuilder builder = value.newBuilder();
    builder.applier = ApproverInfo.ADAPTER.redact(builder.applier);
    builder.permiter = ApproverInfo.ADAPTER.redact(builder.permiter);
    builder.operator_p = ApproverInfo.ADAPTER.redact(builder.operator_p);
    // The flags, scene version and layout id stay as they were. Unknown bytes are dropped because
    // their content cannot be redacted, and build() still requires all seven values.
    builder.clearUnknownFields();
    return builder.build();
  }
}
