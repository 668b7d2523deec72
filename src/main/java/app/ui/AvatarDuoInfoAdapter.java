/*
 * Encodes the users of AvatarDuoInfo as repeated tag-1 entries, each a ListItem7 message. Decoding
 * adds one element per tag occurrence through ItemListBuilder5, and redact builds redacted values.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AvatarDuoInfoAdapter extends ProtoAdapter<AvatarDuoInfo> {
  public AvatarDuoInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AvatarDuoInfo.class);
  }

  @Override
  public int encodedSize(AvatarDuoInfo value) {
    // asRepeated sizes each element with its own key and length prefix; an empty list adds 0.
    return ListItem7.ADAPTER.asRepeated().encodedSizeWithTag(1, value.users) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, AvatarDuoInfo value) throws IOException {
    ListItem7.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public AvatarDuoInfo decode(ProtoReader reader) throws IOException {
    ItemListBuilder5 builder = new ItemListBuilder5();
    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }

      if (tag == 1) {
        // Each tag-1 occurrence is one element, appended in wire order; builder.users must be
        // non-null before the first tag 1 arrives.
        builder.users.add(ListItem7.ADAPTER.decode(reader));
      } else {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public AvatarDuoInfo redact(AvatarDuoInfo value) {
    // Starts from newBuilder, redacts each user through ListItem7.ADAPTER and drops unknown
    // fields, since redaction does not cover them.
    ItemListBuilder5 builder = value.newBuilder();
    ListUtils15.redactElements(builder.users, ListItem7.ADAPTER);
    builder.clearUnknownFields();
    return builder.build();
  }
}
