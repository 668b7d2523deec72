package app.ui;

import com.squareup.wire.Message;

/**
 * Builder for Placard; build returns a new Placard whose fields are null.
 */
public final class PlacardBuilder extends Message.Builder<Placard, PlacardBuilder> {
  @Override
  public Placard build() {
    return new Placard();
  }
}
