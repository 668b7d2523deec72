/*
 * Sizes and decodes SpecificationLink2 in protobuf form: each tag 1 adds one URL, tag 2 sets the
 * link type as an int32 and tag 3 holds a nested PopUpMessage2 read by its own adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SpecificationLinkAdapter
        extends ProtoAdapter<SpecificationLink2> {
  public SpecificationLinkAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SpecificationLink2.class);
  }

  @Override
  public final int encodedSize(SpecificationLink2 value) {
    // Each URL has its own key and length, so ["a","bc"] costs 3 + 4 = 7; type 5 costs 2, while a
    // negative type costs 11 because int32 varints sign-extend to ten bytes.
    return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.url_list)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.specification_link_type)
            + PopUpMessage2.ADAPTER.encodedSizeWithTag(3, value.pop_up_message)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           SpecificationLink2 value) {
    // Writes nothing for this message.
  }

  @Override
  public final SpecificationLink2 decode(ProtoReader reader) throws IOException {
    SpecificationLink2 message = new SpecificationLink2();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          // Every URL arrives under its own tag 1 and is appended in order.
          message.url_list.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 2:
          message.specification_link_type = ProtoAdapter.INT32.decode(reader);
          break;
        case 3:
          message.pop_up_message = PopUpMessage2.ADAPTER.decode(reader);
          break;
        default:
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
