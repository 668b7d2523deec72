package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for InfoCard3's Message signature. it builds an empty message.
 */
public final class InfoCardBuilder2
        extends Message.Builder<InfoCard3, InfoCardBuilder2> {
    @Override
    public InfoCard3 build() {
        return new InfoCard3();
    }
}
