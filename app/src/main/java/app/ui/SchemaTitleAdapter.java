/*
 * Decodes SchemaTitle from a protobuf stream, with tag 1 as title and tag 2 as schema, and
 * computes how many bytes those fields take.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SchemaTitleAdapter extends ProtoAdapter<SchemaTitle> {
  public SchemaTitleAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SchemaTitle.class);
  }

  @Override public SchemaTitle decode(ProtoReader reader) throws IOException {
    SchemaTitle value = new SchemaTitle();
    long token = reader.beginMessage();
    // The loop runs until nextTag returns -1 at the end of the message; repeated tags overwrite
    // earlier strings and absent tags leave fields null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.title = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.schema = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Decoding by the peeked encoding steps over any tag other than 1 or 2.
          Object unknownValue = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, SchemaTitle value) throws IOException {
  }

  @Override public int encodedSize(SchemaTitle value) {
    // Null fields add nothing; title "abc" adds 1 key, 1 length and 3 data bytes, so 5.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema) + value.unknownFields().size();
  }
}
