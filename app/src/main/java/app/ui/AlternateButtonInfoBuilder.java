package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AlternateButtonInfo; build() makes an empty AlternateButtonInfo.
 */
public final class AlternateButtonInfoBuilder extends Message.Builder<AlternateButtonInfo, AlternateButtonInfoBuilder> {
    @Override
    public AlternateButtonInfo build() {
        return new AlternateButtonInfo();
    }
}
