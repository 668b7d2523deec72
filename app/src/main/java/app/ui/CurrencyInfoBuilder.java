package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CurrencyInfo2. It holds no fields, so build gives a new empty CurrencyInfo2.
 */
public final class CurrencyInfoBuilder extends Message.Builder<CurrencyInfo2, CurrencyInfoBuilder> {
  public CurrencyInfoBuilder() {
  }

    @Override
    public CurrencyInfo2 build() {
        return new CurrencyInfo2();
    }
}
