/*
 * Converts Placard to and from protobuf wire bytes. image_url is string field 1, text is string
 * field 2 and wait_time is int32 field 3. Sizing and encoding follow that order and then append
 * the stored unknown bytes. decode fills a fresh Placard from the matching tags.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PlacardAdapter extends ProtoAdapter {
  public PlacardAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, Placard.class);
  }

  @Override
  public final int encodedSize(Object value) {
    Placard placard = (Placard) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    // Example: image_url null, text "hi" and wait_time 300 give 0 + (1 + 1 + 2) + (1 + 2) = 7
    // bytes, since 300 needs a two-byte varint.
    return adapter.encodedSizeWithTag(1, placard.image_url)
        + adapter.encodedSizeWithTag(2, placard.text)
        + ProtoAdapter.INT32.encodedSizeWithTag(3, placard.wait_time)
        + placard.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    Placard placard = (Placard) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, placard.image_url);
    adapter.encodeWithTag(writer, 2, placard.text);
    ProtoAdapter.INT32.encodeWithTag(writer, 3, placard.wait_time);
    writer.writeBytes(placard.unknownFields());
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    Placard placard = new Placard();
    long token = reader.beginMessage();
    // The loop runs until nextTag gives -1. Tags can come in any order, and the last occurrence of
    // a tag wins.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: placard.image_url = ProtoAdapter.STRING.decode(reader); break;
        case 2: placard.text = ProtoAdapter.STRING.decode(reader); break;
        case 3: placard.wait_time = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // An unknown tag's value is read with the raw adapter for its encoding and dropped so
          // that decoding can continue.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return placard;
  }
}
