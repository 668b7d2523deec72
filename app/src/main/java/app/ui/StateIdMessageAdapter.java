/*
 * Converts StateIdMessage to and from protobuf wire bytes. decode collects tag 1 and any unknown
 * tags into a StateIdMessageBuilder and ends with build, which fails if tag 1 is absent. encode
 * and encodedSize cover the same content, so they agree. redact returns a copy with the unknown
 * fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateIdMessageAdapter extends ProtoAdapter<StateIdMessage> {
  public StateIdMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StateIdMessage.class);
  }

  @Override
  public StateIdMessage decode(ProtoReader reader) throws IOException {
    StateIdMessageBuilder builder = new StateIdMessageBuilder();
    // The beginMessage token must be passed to endMessage once nextTag returns -1.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.state_id = ProtoAdapter.INT64.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // An unrecognized tag is decoded raw and kept, so it is written back on encode.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, StateIdMessage value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.state_id);
    // The preserved unknown bytes are written after state_id.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(StateIdMessage value) {
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.state_id)
        + value.unknownFields().size();
  }

  @Override
  public StateIdMessage redact(StateIdMessage value) {
    StateIdMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
