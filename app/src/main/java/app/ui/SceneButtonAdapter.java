/*
 * Reads SceneButton messages from the wire format through a builder. Tags 1 and 2 fill the two
 * strings, and every other tag is stored as an unknown field. encodedSize reports the size of both
 * strings plus those unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SceneButtonAdapter extends ProtoAdapter<SceneButton> {
  public SceneButtonAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SceneButton.class);
  }

  @Override
  public SceneButton decode(ProtoReader reader) throws IOException {
    SceneButtonBuilder builder = new SceneButtonBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.scene = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.button_text = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // The encoding is peeked before decoding so that addUnknownField can record the raw
          // value with the same wire type.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build passes the collected unknown fields to the message, unlike the other adapters here,
    // which drop them.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, SceneButton value) throws IOException {
  }

  @Override
  public int encodedSize(SceneButton value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.scene)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.button_text)
        + value.unknownFields().size();
  }
}
