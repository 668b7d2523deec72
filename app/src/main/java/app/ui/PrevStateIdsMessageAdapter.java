/*
 * Translates PrevStateIdsMessage to and from protobuf bytes. decode fills a builder's state_id and
 * appends to its id list, then calls build, which fails if tag 1 was absent. encode writes the
 * state id, the list in packed form and then the unknown bytes, and encodedSize adds up exactly
 * those three parts. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PrevStateIdsMessageAdapter extends ProtoAdapter<PrevStateIdsMessage> {
  public PrevStateIdsMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PrevStateIdsMessage.class);
  }

  @Override
  public PrevStateIdsMessage decode(ProtoReader reader) throws IOException {
    PrevStateIdsMessageBuilder builder = new PrevStateIdsMessageBuilder();
    // The token from beginMessage is required by endMessage to close this message after nextTag
    // reports -1.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.state_id = ProtoAdapter.INT64.decode(reader); break;
        // Each decode call reads a single int64 and appends it, so ids build up in wire order
        // across repeated tag 2 entries.
        case 2: builder.prevStateIds.add(ProtoAdapter.INT64.decode(reader)); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown tags are stored with their wire encoding so they can be written back later.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, PrevStateIdsMessage value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.state_id);
    // asPacked wraps the element adapter so the whole list goes out as one length-delimited field.
    ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.prev_state_ids);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(PrevStateIdsMessage value) {
    // The size uses the same packed adapter as encode, so it matches the bytes encode writes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.state_id)
        + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.prev_state_ids)
        + value.unknownFields().size();
  }

  @Override
  public PrevStateIdsMessage redact(PrevStateIdsMessage value) {
    PrevStateIdsMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
