/*
 * Builder type that ReviewTabFlag names as its Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReviewTabFlagBuilder extends Message.Builder<ReviewTabFlag, ReviewTabFlagBuilder> {

    @Override
    public ReviewTabFlag build() {
        throw new UnsupportedOperationException();
    }
}
