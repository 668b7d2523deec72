package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for BcLabelDisplayType; build() makes an empty BcLabelDisplayType.
 */
public final class BcLabelDisplayTypeBuilder extends Message.Builder<BcLabelDisplayType, BcLabelDisplayTypeBuilder> {
    @Override
    public BcLabelDisplayType build() {
        return new BcLabelDisplayType();
    }
}
