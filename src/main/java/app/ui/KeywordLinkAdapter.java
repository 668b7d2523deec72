/*
 * Converts KeywordLink to and from protobuf wire bytes. keyword is string field 1, link is string
 * field 2 and icon is field 3, a nested ImageModel2 message. Sizing and encoding follow that
 * order, delegate the icon to ImageModel2.ADAPTER and then add the stored unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class KeywordLinkAdapter extends ProtoAdapter {
  public KeywordLinkAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, KeywordLink.class);
  }

  @Override
  public final int encodedSize(Object value) {
    KeywordLink keywordLink = (KeywordLink) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    // A null field adds 0. Example: keyword "go" and link "x" with a null icon give (1 + 1 + 2) +
    // (1 + 1 + 1) = 7 bytes.
    return adapter.encodedSizeWithTag(1, keywordLink.keyword)
        + adapter.encodedSizeWithTag(2, keywordLink.link)
        + ImageModel2.ADAPTER.encodedSizeWithTag(3, keywordLink.icon)
        + keywordLink.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) {
    KeywordLink keywordLink = (KeywordLink) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, keywordLink.keyword);
    adapter.encodeWithTag(writer, 2, keywordLink.link);
    // The nested icon is written as a key, a length prefix and then ImageModel2's own bytes, so
    // the size it adds must match what ImageModel2.ADAPTER reports.
    ImageModel2.ADAPTER.encodeWithTag(writer, 3, keywordLink.icon);
    writer.writeBytes(keywordLink.unknownFields());
  }

  @Override
  public final Object decode(ProtoReader reader) {
    KeywordLink keywordLink = new KeywordLink();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: keywordLink.keyword = ProtoAdapter.STRING.decode(reader); break;
        case 2: keywordLink.link = ProtoAdapter.STRING.decode(reader); break;
        // The nested decode consumes only the bytes inside icon's length prefix. A second tag-3
        // record replaces the first icon.
        case 3: keywordLink.icon = ImageModel2.ADAPTER.decode(reader); break;
        default: {
          // Other tags are consumed by the adapter for their wire type and dropped, keeping the
          // reader on the next tag.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return keywordLink;
  }
}
