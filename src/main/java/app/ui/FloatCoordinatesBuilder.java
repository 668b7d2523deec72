package app.ui;

import com.squareup.wire.Message;

/**
 * Only fills the builder type slot of FloatCoordinates; declares no members.
 */
public final class FloatCoordinatesBuilder extends Message.Builder<FloatCoordinates, FloatCoordinatesBuilder> {

}
