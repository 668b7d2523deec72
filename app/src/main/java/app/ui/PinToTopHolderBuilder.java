/*
 * build() returns a new PinToTopHolder with pin_to_top_address null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PinToTopHolderBuilder extends Message.Builder<PinToTopHolder, PinToTopHolderBuilder> {
  @Override
  public PinToTopHolder build() {
    return new PinToTopHolder();
  }
}
