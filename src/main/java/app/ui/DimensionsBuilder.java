package app.ui;

import com.squareup.wire.Message;

/**
 * Declares nothing and serves only as the builder type argument of Dimensions.
 */
public final class DimensionsBuilder extends Message.Builder<Dimensions, DimensionsBuilder> {
}
