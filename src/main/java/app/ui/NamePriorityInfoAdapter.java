/*
 * Reads and writes a TypedItem message with Wire's ProtoAdapter: name is a string under tag 1, and
 * type and priority are 32-bit varints under tags 2 and 3. decode fills a fresh TypedItem from
 * those tags and skips any others. encode writes the three fields in order followed by
 * unknownFields, and encodedSize mirrors encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class NamePriorityInfoAdapter extends ProtoAdapter<TypedItem> {
  public NamePriorityInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, TypedItem.class);
  }

  @Override
  public TypedItem decode(ProtoReader reader) throws IOException {
    TypedItem value = new TypedItem();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.name = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          value.type = ProtoAdapter.INT32.decode(reader);
          break;
        }
        case 3: {
          value.priority = ProtoAdapter.INT32.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(TypedItem value) {
    // INT32 sign-extends negative values, so a priority of -1 takes 10 varint bytes plus 1 key
    // byte, while a priority of 5 takes 2 bytes in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
        + ProtoAdapter.INT32.encodedSizeWithTag(3, value.priority) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, TypedItem value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.priority);
    writer.writeBytes(value.unknownFields());
  }

}
