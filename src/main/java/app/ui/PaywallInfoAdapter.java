package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Converts PaywallInfo to and from protobuf bytes: tags 1 and 6 are int32, tags 2 and 3 are nested
 * Price4 messages handled by Price4.ADAPTER, and tags 4, 5 and 7 are strings. encodedSize and
 * encode walk the same tags in order 1 to 7 so that the computed length matches the bytes written.
 * decode writes straight into a new PaywallInfo.
 */
public final class PaywallInfoAdapter extends ProtoAdapter<PaywallInfo> {
   public PaywallInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PaywallInfo.class);
   }

   /**
    * Adds every tagged field size plus the unknown-field bytes, and null fields add 0. Example:
    * paywall_expr_group 3 alone gives 1 tag byte plus 1 varint byte, 2 bytes.
    */
   public final int encodedSize(PaywallInfo value) {
      int size = this.INT32.encodedSizeWithTag(1, value.paywall_expr_group);
      // Nested Price4 values are length-delimited, so each one costs a tag byte, a length varint
      // and then the bytes from Price4.ADAPTER's own encodedSize.
      int showPriceSize = Price4.ADAPTER.encodedSizeWithTag(2, value.panel_show_price);
      int oriPriceSize = Price4.ADAPTER.encodedSizeWithTag(3, value.panel_ori_price);
      int toastSize = this.STRING.encodedSizeWithTag(4, value.after_purchase_toast);
      byte tag = 5;
      String redirectUrl = value.after_purchase_redirect_url;
      int redirectUrlSize = this.STRING.encodedSizeWithTag(tag, redirectUrl);
      tag = 6;
      Integer redirectType = value.after_purchase_redirect_type;
      int restSize = redirectUrlSize + this.INT32.encodedSizeWithTag(tag, redirectType);
      tag = 7;
      String popupRedirectUrl = value.after_purchase_popup_redirect_url;
      restSize += this.STRING.encodedSizeWithTag(tag, popupRedirectUrl) + value.unknownFields().size();
      // The size is split into partial sums only as a matter of grouping; the total covers all
      // seven tags plus the unknown fields.
      size += showPriceSize + oriPriceSize + toastSize + restSize;
      return size;
   }

   public final void encode(ProtoWriter writer, PaywallInfo value) throws IOException {
      this.INT32.encodeWithTag(writer, 1, value.paywall_expr_group);
      Price4.ADAPTER.encodeWithTag(writer, 2, value.panel_show_price);
      Price4.ADAPTER.encodeWithTag(writer, 3, value.panel_ori_price);
      this.STRING.encodeWithTag(writer, 4, value.after_purchase_toast);
      ProtoAdapter adapter = this.STRING;
      byte tag = 5;
      String redirectUrl = value.after_purchase_redirect_url;
      adapter.encodeWithTag(writer, tag, redirectUrl);
      adapter = this.INT32;
      tag = 6;
      Integer redirectType = value.after_purchase_redirect_type;
      adapter.encodeWithTag(writer, tag, redirectType);
      adapter = this.STRING;
      tag = 7;
      String popupRedirectUrl = value.after_purchase_popup_redirect_url;
      adapter.encodeWithTag(writer, tag, popupRedirectUrl);
      // Unknown-field bytes are appended last; decode never fills them, so for decoded instances
      // nothing is written here.
      writer.writeBytes(value.unknownFields());
   }

   public final PaywallInfo decode(ProtoReader reader) throws IOException {
      PaywallInfo value = new PaywallInfo();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            value.paywall_expr_group = this.INT32.decode(reader);
            break;
         case 2:
            value.panel_show_price = Price4.ADAPTER.decode(reader);
            break;
         case 3:
            value.panel_ori_price = Price4.ADAPTER.decode(reader);
            break;
         case 4:
            value.after_purchase_toast = this.STRING.decode(reader);
            break;
         case 5:
            value.after_purchase_redirect_url = this.STRING.decode(reader);
            break;
         case 6:
            value.after_purchase_redirect_type = this.INT32.decode(reader);
            break;
         case 7:
            value.after_purchase_popup_redirect_url = this.STRING.decode(reader);
            break;
         default:
            // Unrecognized tags are consumed with the raw adapter for their wire type and dropped,
            // which keeps the reader aligned on the next field.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
