package app.ui;

import com.squareup.wire.Message;

/**
 * Only fills the builder type slot of GradientStops; declares no members.
 */
public final class GradientStopsBuilder extends Message.Builder<GradientStops, GradientStopsBuilder> {

}
