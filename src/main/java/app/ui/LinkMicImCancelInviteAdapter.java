/*
 * Converts cancel-invite messages to and from protobuf wire bytes. Field 1 holds the invitor and
 * field 2 the invitee, and both go through ApproverInfo.ADAPTER. Sizing and encoding take the
 * fields in tag order and then append the retained unknown bytes. Decoding fills a
 * LinkMicImCancelInviteBuilder and ends in its build(), which needs both fields, and redaction
 * rebuilds through that same builder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImCancelInviteAdapter extends ProtoAdapter<LinkMicImCancelInviteModel2> {
  public LinkMicImCancelInviteAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImCancelInviteModel2.class);
  }

  @Override
  public int encodedSize(LinkMicImCancelInviteModel2 value) {
    // The sum must match what encode writes, byte for byte and including the unknown-field bytes,
    // because the writer uses it as the length prefix when this message is nested in another.
    return ApproverInfo.ADAPTER.encodedSizeWithTag(1, value.invitor) 
        + ApproverInfo.ADAPTER.encodedSizeWithTag(2, value.invitee) 
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicImCancelInviteModel2 value) throws IOException {
    ApproverInfo.ADAPTER.encodeWithTag(writer, 1, value.invitor);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 2, value.invitee);
    // Appending the unknown bytes last keeps fields this code does not know intact across a decode
    // and re-encode.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicImCancelInviteModel2 decode(ProtoReader reader) throws IOException {
    LinkMicImCancelInviteBuilder builder = new LinkMicImCancelInviteBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. Tags may arrive in any order, and a repeated
    // tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: 
          builder.invitor = ApproverInfo.ADAPTER.decode(reader);
          break;
        case 2: 
          builder.invitee = ApproverInfo.ADAPTER.decode(reader);
          break;
        default:
          // An unrecognised tag is read with its own wire encoding and kept on the builder rather
          // than skipped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    // This call must pair with the token from beginMessage so that the reader returns to the
    // bounds of the enclosing message.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public LinkMicImCancelInviteModel2 redact(LinkMicImCancelInviteModel2 value) {
    LinkMicImCancelInviteBuilder builder = value.newBuilder();
    builder.invitor = ApproverInfo.ADAPTER.redact(builder.invitor);
    builder.invitee = ApproverInfo.ADAPTER.redact(builder.invitee);
    // Unknown fields are dropped because their content cannot be inspected for redaction. build()
    // still requires both participants to be non-null.
    builder.clearUnknownFields();
    return builder.build();
  }
}
