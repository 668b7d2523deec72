/*
 * Reads and writes EventWithParams in protobuf wire form. decode sends each tag into an
 * EventWithParamsBuilder, whose build() checks the required event and level. encode writes tags 1
 * to 3 and then the kept unknown bytes, and encodedSize sums the same parts so it agrees with
 * encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class EventWithParamsAdapter extends ProtoAdapter<EventWithParams> {
   /**
    * Built once in the constructor from two string adapters, and reused for reading and writing
    * the map field.
    */
   public final ProtoAdapter<Map<String, String>> paramMapAdapter;

   public EventWithParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, EventWithParams.class);
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      this.paramMapAdapter = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
   }

   public final EventWithParams decode(ProtoReader reader) throws IOException {
      EventWithParamsBuilder builder = new EventWithParamsBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if(tag != 1) {
            if(tag != 2) {
               if(tag != 3) {
                  // Tags other than 1, 2 and 3 are stored raw, so a re-encode writes them back.
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.level = ProtoAdapter.INT64.decode(reader);
               }
            } else {
               // Tag 2 may occur many times. Each decoded chunk is merged with putAll, so entries
               // accumulate and a repeated key keeps the value read last.
               builder.paramMap.putAll(this.paramMapAdapter.decode(reader));
            }
         } else {
            builder.event = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, EventWithParams value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event);
      this.paramMapAdapter.encodeWithTag(writer, 2, value.param_map);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.level);
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(EventWithParams value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.event) + this.paramMapAdapter.encodedSizeWithTag(2, value.param_map) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.level) + value.unknownFields().size();
   }

   /**
    * The copy loses only its unknown fields, so build() still finds event and level.
    */
   public final EventWithParams redact(EventWithParams value) {
      EventWithParamsBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
