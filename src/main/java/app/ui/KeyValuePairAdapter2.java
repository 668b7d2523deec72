/*
 * Decodes KeyValuePair2 from a protobuf stream, reading tag 1 as key and tag 2 as value, and sums
 * the encoded size of both strings.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValuePairAdapter2 extends ProtoAdapter<KeyValuePair2> {
  public KeyValuePairAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, KeyValuePair2.class);
  }

  @Override public KeyValuePair2 decode(ProtoReader reader) throws IOException {
    KeyValuePair2 value = new KeyValuePair2();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are consumed; a second copy of a tag replaces
    // the first, and missing tags stay null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.key = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.value = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Reading the field by its peeked wire type moves the reader past unknown tags.
          Object value2 = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, KeyValuePair2 value) {
  }

  @Override public int encodedSize(KeyValuePair2 value) {
    // Key "k" with value "v" costs 3 bytes each (key, length, one data byte), so 6 in total.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
  }
}
