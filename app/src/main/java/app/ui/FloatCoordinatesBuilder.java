package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type slot of FloatCoordinates; builds an empty one.
 */
public final class FloatCoordinatesBuilder extends Message.Builder<FloatCoordinates, FloatCoordinatesBuilder> {
  @Override
  public FloatCoordinates build() {
    return new FloatCoordinates();
  }

}
