/*
 * Serializes CardInfo10: strings at tags 1, 2, 3, 5 and 6 and a nested ImageModel2 at tag 4.
 * encodedSize and encode visit the same tags in the same order, so the reported size fits the
 * bytes written. decode creates an empty CardInfo10 and sets each public field as its tag arrives.
 * The loop is bracketed by beginMessage and endMessage, so nested reads stay within this message's
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardInfoAdapter7 extends ProtoAdapter<CardInfo10> {
  public CardInfoAdapter7() {
    super(FieldEncoding.LENGTH_DELIMITED, CardInfo10.class);
  }
  
  public int encodedSize(CardInfo10 value) {
    // A null field adds nothing. A set string costs a key byte, a length varint and its UTF-8
    // bytes, so "abc" at tag 1 is 1 + 1 + 3 = 5 bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_title) +
        ImageModel2.ADAPTER.encodedSizeWithTag(4, value.avatar_icon) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.open_url) +
        value.unknownFields().size();
  }
  
  public void encode(ProtoWriter writer, CardInfo10 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_title);
    ImageModel2.ADAPTER.encodeWithTag(writer, 4, value.avatar_icon);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.open_url);
    writer.writeBytes(value.unknownFields());
  }
  
  public CardInfo10 decode(ProtoReader reader) throws IOException {
    CardInfo10 message = new CardInfo10();
    long token = reader.beginMessage();
    while (true) {
      // A tag of -1 means this message's bytes are used up, which ends the loop.
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          message.id = ProtoAdapter.STRING.decode(reader);
          continue;
        case 2:
          message.title = ProtoAdapter.STRING.decode(reader);
          continue;
        case 3:
          message.sub_title = ProtoAdapter.STRING.decode(reader);
          continue;
        case 4:
          // If a tag repeats, the later value replaces the earlier one. This includes the nested
          // image, which is replaced rather than merged.
          message.avatar_icon = ImageModel2.ADAPTER.decode(reader);
          continue;
        case 5:
          message.web_url = ProtoAdapter.STRING.decode(reader);
          continue;
        case 6:
          message.open_url = ProtoAdapter.STRING.decode(reader);
          continue;
      } 
      // Unknown fields are skipped, not kept.
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      fieldEncoding.rawProtoAdapter().decode(reader);
    } 
    reader.endMessage(token);
    return message;
  }
}
