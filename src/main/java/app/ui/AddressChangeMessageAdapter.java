/*
 * Sizes and decodes AddressChangeMessage in protobuf form, delegating the single nested field to
 * AddressChangeInfo's adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AddressChangeMessageAdapter
        extends ProtoAdapter<AddressChangeMessage> {
  public AddressChangeMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AddressChangeMessage.class);
  }

  @Override
  public final int encodedSize(AddressChangeMessage value) {
    // A null change_address adds zero; otherwise the size is one key byte, a length prefix and the
    // nested body's size.
    return AddressChangeInfo.ADAPTER.encodedSizeWithTag(1, value.change_address)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           AddressChangeMessage value) {
    // Writes nothing for this message.
  }

  @Override
  public final AddressChangeMessage decode(ProtoReader reader) throws IOException {
    AddressChangeMessage message = new AddressChangeMessage();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          // If tag 1 appears twice, the second decoded value replaces the first.
          message.change_address = AddressChangeInfo.ADAPTER.decode(reader);
          break;
        default:
          // Every other tag is read and discarded so the reader reaches the message end.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
