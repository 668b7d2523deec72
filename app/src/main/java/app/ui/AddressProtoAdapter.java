/*
 * Converts AddressMessage to and from the protobuf wire format, using tags 1 to 4 for create_time,
 * full_address, short_address and term_link. decode reads tags until the reader signals the end.
 * encode writes the four fields in tag order and then the message's stored unknown bytes, and
 * encodedSize must add up exactly what encode writes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AddressProtoAdapter extends ProtoAdapter {
  public AddressProtoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AddressMessage.class);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AddressMessage addressMessage = new AddressMessage();
    // The token from beginMessage must be passed back to endMessage once nextTag returns -1.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          addressMessage.create_time = ProtoAdapter.INT64.decode(protoReader);
        } else if (nextTag == 2) {
          addressMessage.full_address = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag == 3) {
          addressMessage.short_address = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag != 4) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(protoReader);
        } else {
          addressMessage.term_link = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return addressMessage;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    AddressMessage addressMessage = (AddressMessage) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, addressMessage.create_time);
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 2, addressMessage.full_address);
    protoAdapter.encodeWithTag(protoWriter, 3, addressMessage.short_address);
    protoAdapter.encodeWithTag(protoWriter, 4, addressMessage.term_link);
    protoWriter.writeBytes(addressMessage.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    AddressMessage addressMessage = (AddressMessage) obj;
    // Counts the same four tagged fields plus the unknown bytes that encode writes, in reverse
    // order, which does not change the sum.
    return ProtoAdapter.STRING.encodedSizeWithTag(4, addressMessage.term_link)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, addressMessage.short_address)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, addressMessage.full_address)
        + ProtoAdapter.INT64.encodedSizeWithTag(1, addressMessage.create_time)
        + addressMessage.unknownFields().size();
  }
}
