/*
 * Converts LocalPriceInfo to and from protobuf wire bytes, mapping its eight string fields to tags
 * 1 through 8 in declaration order. encodedSize and encode must visit the same tags with the same
 * adapters so that the length prefix computed first matches the bytes actually written. decode
 * fills a fresh instance field by field until the reader reports the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LocalPriceInfoAdapter extends ProtoAdapter<LocalPriceInfo> {
   public LocalPriceInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalPriceInfo.class);
   }

   /**
    * Sums the tagged size of each field; Wire's encodedSizeWithTag gives 0 for a null value, so
    * absent fields add nothing. Example: local_price_full set to "abc" on tag 1 costs one tag
    * byte, one length byte and three data bytes, five bytes in all.
    */
   public final int encodedSize(LocalPriceInfo value) {
      int fullSize = this.STRING.encodedSizeWithTag(1, value.local_price_full);
      int discountedSize = this.STRING.encodedSizeWithTag(2, value.local_price_discounted);
      int savingSize = this.STRING.encodedSizeWithTag(3, value.saving);
      int symbolSize = this.STRING.encodedSizeWithTag(4, value.local_currency_symbol);
      int packageGroupSize = this.STRING.encodedSizeWithTag(5, value.package_group_id);
      int pricePointSize = this.STRING.encodedSizeWithTag(6, value.price_point_id);
      short currencyCodeTag = 7;
      int size = fullSize + discountedSize + savingSize + symbolSize + packageGroupSize + pricePointSize + this.STRING.encodedSizeWithTag(currencyCodeTag, value.local_currency_code);
      short ipRegionTag = 8;
      // The unknown-field bytes are added last because encode writes them after every known field.
      size += this.STRING.encodedSizeWithTag(ipRegionTag, value.ip_region) + value.unknownFields().size();
      return size;
   }

   public final void encode(ProtoWriter writer, LocalPriceInfo value) throws IOException {
      this.STRING.encodeWithTag(writer, 1, value.local_price_full);
      this.STRING.encodeWithTag(writer, 2, value.local_price_discounted);
      this.STRING.encodeWithTag(writer, 3, value.saving);
      this.STRING.encodeWithTag(writer, 4, value.local_currency_symbol);
      this.STRING.encodeWithTag(writer, 5, value.package_group_id);
      this.STRING.encodeWithTag(writer, 6, value.price_point_id);
      ProtoAdapter adapter = this.STRING;
      byte tag = 7;
      String currencyCode = value.local_currency_code;
      adapter.encodeWithTag(writer, tag, currencyCode);
      adapter = this.STRING;
      tag = 8;
      String ipRegion = value.ip_region;
      adapter.encodeWithTag(writer, tag, ipRegion);
      // Appends any retained unknown-field bytes verbatim; for instances built by decode these are
      // empty, since unknown tags are skipped there.
      writer.writeBytes(value.unknownFields());
   }

   public final LocalPriceInfo decode(ProtoReader reader) throws IOException {
      LocalPriceInfo value = new LocalPriceInfo();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 once the message's bytes are used up; endMessage(token) then closes
         // the nesting level opened by beginMessage.
         if(tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            value.local_price_full = this.STRING.decode(reader);
            break;
         case 2:
            value.local_price_discounted = this.STRING.decode(reader);
            break;
         case 3:
            value.saving = this.STRING.decode(reader);
            break;
         case 4:
            value.local_currency_symbol = this.STRING.decode(reader);
            break;
         case 5:
            value.package_group_id = this.STRING.decode(reader);
            break;
         case 6:
            value.price_point_id = this.STRING.decode(reader);
            break;
         case 7:
            value.local_currency_code = this.STRING.decode(reader);
            break;
         case 8:
            value.ip_region = this.STRING.decode(reader);
            break;
         default:
            // Unrecognized tags are read with the raw adapter for their wire type and discarded,
            // which keeps the reader aligned on the next field but leaves them off the result.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
