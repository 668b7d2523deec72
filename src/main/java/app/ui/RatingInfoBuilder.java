package app.ui;

import com.squareup.wire.Message;

/**
 * Declares nothing itself; it only fills the message's generic builder type parameter.
 */
public final class RatingInfoBuilder extends Message.Builder<RatingInfo2, RatingInfoBuilder> {
}
