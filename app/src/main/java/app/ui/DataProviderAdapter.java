/*
 * Converts DataProvider3 to and from protobuf bytes, with field 1 as its string. Decoding fills a
 * fresh instance directly instead of going through a builder, and encodedSize must total exactly
 * what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DataProviderAdapter extends ProtoAdapter {
   public DataProviderAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DataProvider3.class);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      DataProvider3 dataProvider3 = new DataProvider3();
      // beginMessage returns a token that endMessage needs once nextTag reports -1, which marks
      // the end of this message.
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            reader.endMessage(beginMessage);
            return dataProvider3;
         }

         if (nextTag != 1) {
            // Any other tag is read with the encoding it reports and then dropped, so unknown
            // fields do not survive a decode followed by an encode.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         } else {
            // If tag 1 appears twice, the later value overwrites the earlier one.
            dataProvider3.data_provider = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) throws IOException {
      DataProvider3 value = (DataProvider3) o;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_provider);
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public final int encodedSize(Object o) {
      DataProvider3 value = (DataProvider3) o;
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_provider) + value.unknownFields().size();
   }
}
