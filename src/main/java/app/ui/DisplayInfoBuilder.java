/*
 * Builder type tied to DisplayInfo2 by the Message generic parameters and returned by
 * DisplayInfo2.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DisplayInfoBuilder extends Message.Builder<DisplayInfo2, DisplayInfoBuilder> {
        public DisplayInfoBuilder() {
        super();
    }

    @Override
    public DisplayInfo2 build() {
        return null;
    }

}
