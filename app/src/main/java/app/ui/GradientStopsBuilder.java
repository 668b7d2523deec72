package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type slot of GradientStops; builds an empty one.
 */
public final class GradientStopsBuilder extends Message.Builder<GradientStops, GradientStopsBuilder> {
  @Override
  public GradientStops build() {
    return new GradientStops();
  }

}
