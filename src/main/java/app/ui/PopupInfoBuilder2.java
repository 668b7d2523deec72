/*
 * Builder type tied to PopupInfo5 through the Message generic parameters and returned by
 * PopupInfo5.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopupInfoBuilder2 extends Message.Builder<PopupInfo5, PopupInfoBuilder2> {
        public PopupInfoBuilder2() {
        super();
    }

    @Override
    public PopupInfo5 build() {
        return null;
    }

}
