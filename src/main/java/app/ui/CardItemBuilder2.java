package app.ui;

import com.squareup.wire.Message;

public final class CardItemBuilder2 extends Message.Builder<CardItem7, CardItemBuilder2> {
  // The adapter fills the message directly; this builder holds no fields.
  @Override
  public CardItem7 build() {
    // Returns an empty message. Nothing set on this builder carries over.
    return new CardItem7();
  }
}
