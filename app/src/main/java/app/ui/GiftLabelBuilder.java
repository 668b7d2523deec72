package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of GiftLabel; it declares no fields, so build() makes an empty GiftLabel.
 */
public final class GiftLabelBuilder extends Message.Builder<GiftLabel, GiftLabelBuilder> {
    @Override
    public GiftLabel build() {
        return new GiftLabel();
    }
}
