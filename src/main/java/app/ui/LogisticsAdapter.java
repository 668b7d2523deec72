/*
 * Decodes Logistics messages with Wire into one new object per call and measures their encoded
 * size. Tag 2 is a 32-bit integer, and tags 1, 3 and 4 are strings.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LogisticsAdapter extends ProtoAdapter<Logistics> {
    public LogisticsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Logistics.class);
    }

    @Override public Logistics decode(ProtoReader reader) throws IOException {
      Logistics message = new Logistics();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: message.main_order_id = ProtoAdapter.STRING.decode(reader); break;
          // Because of varint encoding, delivery_option costs 2 bytes with its key for values 0 to
          // 127, 3 bytes for 128 to 16383, and 11 bytes for any negative number.
          case 2: message.delivery_option = ProtoAdapter.INT32.decode(reader); break;
          case 3: message.warehouse_id = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.logistics_service_id = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Since a raw adapter chosen from the key's wire type consumes any unlisted tag, a
            // message with extra fields still decodes and keeps only the four known ones.
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(Logistics value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.main_order_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.delivery_option)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.warehouse_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.logistics_service_id)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Logistics value) throws IOException {
      // Writes nothing.
    }
}
