/*
 * Sizes and parses TagType2 messages in protobuf wire form; decode fills tag_type from field 1 and
 * skips every other field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TagTypeAdapter extends ProtoAdapter<TagType2> {
  public TagTypeAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, TagType2.class);
  }

  @Override
  public int encodedSize(TagType2 value) {
    // Wire's encodedSizeWithTag gives 0 when tag_type is null, so an unset message measures only
    // its unknown-field bytes.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.tag_type) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, TagType2 value) throws IOException {
  }

  @Override
  public TagType2 decode(ProtoReader reader) throws IOException {
    TagType2 value = new TagType2();
    // The token from beginMessage must go back to endMessage so the reader restores its outer
    // length limit.
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // If field 1 appears twice, the later value overwrites the earlier one.
        case 1: value.tag_type = ProtoAdapter.INT32.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown fields are read with the raw adapter for their encoding and dropped, not kept
          // on the message.
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
