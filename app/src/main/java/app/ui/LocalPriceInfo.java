/*
 * Holds the eight public string fields of a Wire protobuf message whose wire format is handled by
 * LocalPriceInfoAdapter, whose decode sets these fields directly on a new instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LocalPriceInfo extends Message<LocalPriceInfo, LocalPriceInfoBuilder> {
   public String local_price_full;
   public String local_price_discounted;
   public String saving;
   public String local_currency_symbol;
   public String package_group_id;
   public String price_point_id;
   public String local_currency_code;
   public String ip_region;
   public static final ProtoAdapter<LocalPriceInfo> ADAPTER = new LocalPriceInfoAdapter();

   public LocalPriceInfoBuilder newBuilder() {
      return null;
   }

   /**
    * Starts with empty unknown-field bytes, so encode appends nothing after the eight tagged
    * strings.
    */
   public LocalPriceInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }
}
