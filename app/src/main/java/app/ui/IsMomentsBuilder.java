/*
 * Builder type that IsMoments names as its Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IsMomentsBuilder extends Message.Builder<IsMoments, IsMomentsBuilder> {
    @Override
    public IsMoments build() {
        throw new UnsupportedOperationException();
    }
}
