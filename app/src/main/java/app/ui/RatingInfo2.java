/*
 * Wire message with two optional strings, rating at tag 1 and description at tag 2, handled by the
 * shared RatingInfoAdapter and typed to RatingInfoBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RatingInfo2 extends Message<RatingInfo2, RatingInfoBuilder> {
    public static final ProtoAdapter<RatingInfo2> ADAPTER = new RatingInfoAdapter();

    /**
     * Null omits tag 1 on encode.
     */
    public String rating;

    public String description;

    public RatingInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public RatingInfoBuilder newTypedBuilder() {
        return null;
    }
}
