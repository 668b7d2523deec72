package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RatingInfo2; it declares no fields, so build() makes an empty RatingInfo2.
 */
public final class RatingInfoBuilder extends Message.Builder<RatingInfo2, RatingInfoBuilder> {
    @Override
    public RatingInfo2 build() {
        return new RatingInfo2();
    }
}
