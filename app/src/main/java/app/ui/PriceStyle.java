/*
 * A message with two 32-bit integer style fields and two boolean total-price flags, decoded by
 * PriceStyleAdapter. Unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PriceStyle extends Message<PriceStyle, PriceStyleBuilder> {
  public static final ProtoAdapter<PriceStyle> ADAPTER = new PriceStyleAdapter();
  public Integer benefit_display_style;
  public Boolean hide_total_price;
  public Boolean highlight_total_price;
  public Integer style;

  // No builder is provided; always returns null.
  @Override
  public PriceStyleBuilder newBuilder() { return null; }

  public PriceStyle() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
