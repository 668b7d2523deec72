package app.ui;

import com.squareup.wire.Message;

public final class CardInfoBuilder3 extends Message.Builder<CardInfo10, CardInfoBuilder3> {
  // The adapter fills the message directly; this builder holds no fields.
  @Override
  public CardInfo10 build() {
    // Returns an empty message. Nothing set on this builder carries over.
    return new CardInfo10();
  }
}
