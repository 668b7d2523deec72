package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CurrencyInfo2's generic signature; holds no fields.
 */
public final class CurrencyInfoBuilder extends Message.Builder<CurrencyInfo2, CurrencyInfoBuilder> {
  public CurrencyInfoBuilder() {
  }
}
