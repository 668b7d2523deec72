package app.ui;

import com.squareup.wire.Message;

/**
 * A builder with no fields; build returns a new, empty PriceStyle.
 */
public final class PriceStyleBuilder extends Message.Builder<PriceStyle, PriceStyleBuilder> {

  @Override public PriceStyle build() {
    return new PriceStyle();
  }
}
