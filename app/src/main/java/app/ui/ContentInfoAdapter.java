/*
 * Decodes ContentInfo from a protobuf stream, tag 1 into da_info and tag 2 into content, and
 * computes the bytes those two fields would take.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContentInfoAdapter extends ProtoAdapter<ContentInfo> {
  public ContentInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ContentInfo.class);
  }

  @Override public ContentInfo decode(ProtoReader reader) throws IOException {
    ContentInfo value = new ContentInfo();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the end of this message; a later copy of a tag
    // replaces the earlier value, and missing tags stay null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.da_info = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.content = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Reading the field by its peeked encoding skips over tags this message does not know.
          Object value2 = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, ContentInfo value) throws IOException {
  }

  @Override public int encodedSize(ContentInfo value) {
    // With da_info "hi" and content null, the total is 1 key byte, 1 length byte and 2 data bytes,
    // so 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.da_info) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) + value.unknownFields().size();
  }
}
