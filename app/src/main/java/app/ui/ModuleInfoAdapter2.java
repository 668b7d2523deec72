/*
 * Decodes ModuleInfo2 from a protobuf stream, mapping tag 1 to module and tag 2 to
 * module_position_tag, and sums the encoded size of both fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModuleInfoAdapter2 extends ProtoAdapter<ModuleInfo2> {
  public ModuleInfoAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, ModuleInfo2.class);
  }

  @Override public ModuleInfo2 decode(ProtoReader reader) throws IOException {
    ModuleInfo2 value = new ModuleInfo2();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1 at the message end; a duplicate tag keeps its last
    // value and a tag never seen leaves the field null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.module = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.module_position_tag = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Decoding by the peeked wire type reads past any unrecognised tag so the next one can
          // be read.
          Object value2 = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, ModuleInfo2 value) throws IOException {
  }

  @Override public int encodedSize(ModuleInfo2 value) {
    // Only non-null fields count; module "ab" at tag 1 gives 1 key, 1 length and 2 data bytes, so
    // 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.module) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.module_position_tag) + value.unknownFields().size();
  }
}
