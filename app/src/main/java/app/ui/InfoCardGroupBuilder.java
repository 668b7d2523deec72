package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. it builds an empty message.
 */
public final class InfoCardGroupBuilder
        extends
        Message.Builder<InfoCardGroup, InfoCardGroupBuilder> {
    @Override
    public InfoCardGroup build() {
        return new InfoCardGroup();
    }
}
