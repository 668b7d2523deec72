package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of LabelStyle; it declares no fields, so build() makes an empty LabelStyle.
 */
public final class LabelStyleBuilder extends Message.Builder<LabelStyle, LabelStyleBuilder> {
    @Override
    public LabelStyle build() {
        return new LabelStyle();
    }
}
