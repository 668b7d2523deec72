/*
 * A Wire protobuf message carrying fifteen nullable currency display settings as public mutable
 * fields; the static ADAPTER reads it from the wire and sizes it, and its decode fills these
 * fields in place.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CurrencyInfo2 extends Message<CurrencyInfo2, CurrencyInfoBuilder> {
  public static final ProtoAdapter<CurrencyInfo2> ADAPTER = new CurrencyInfoAdapter();

  public String currency_name;

  public String currency_symbol;

  public Boolean show_currency_space;

  public String single_product_price_format;

  public String reduce_price_format;

  public String price_prefix;

  public String discount_decimal;

  public String discount_format;

  public String origin_price_format;

  public String sale_price_format;

  public String origin_price_decimal;

  public String sale_price_decimal;

  public Integer symbol_position;

  public String sku_id;

  public Integer currency_show_mode;

  public CurrencyInfo2() {
    // Starts with empty unknown-field bytes, and they stay empty because the adapter's decode
    // discards unrecognized tags instead of keeping them.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CurrencyInfoBuilder newBuilder() {
    return null;
  }
}
