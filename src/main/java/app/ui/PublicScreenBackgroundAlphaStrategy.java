/*
 * Strategy item that parses a float alpha, accepts it only from 0 to 1, and publishes it on the
 * data channel as a two-int array under PublicScreenBackgroundAlpha.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlpha;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenBackgroundAlphaStrategy extends StrategyItem {
    public final StrategyCallback3 callback;

    public PublicScreenBackgroundAlphaStrategy(NoopStrategyCallback callback, StrategyManager4 manager) {
        // The base class gets no callback; only this class's field is used to call onApplied.
        super(new ConfigFloatParser(), null, manager);
        this.callback = callback;
    }

    @Override
    public final String key() {
        return MessageType7.PUBLIC_SCREEN_BACKGROUND_ALPHA.getType();
    }

    @Override
    public final boolean validate(Object value) {
        // The value is widened to double for the range test; both ends are inclusive, so 0 and 1
        // pass while -0.1 and 1.01 fail.
        double propertyNumber = ((Number) value).floatValue();
        return 0.0d <= propertyNumber && propertyNumber <= 1.0d;
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        // For 0.5, 255 * 0.5 is 127.5 before DimensionUtils2.toInt; a result of 255 shifted left
        // by 24 sets the sign bit, so that int is negative.
        float scoreFloat = ((Number) value).floatValue();
        if (this.callback != null) {
            MessageType7.PUBLIC_SCREEN_BACKGROUND_ALPHA.getType();
            String.valueOf(scoreFloat);
            this.callback.onApplied();
        }
        // The alpha goes into the top byte of the second color.
        channel.nU(PublicScreenBackgroundAlpha.class, new int[]{0, DimensionUtils2.toInt(255 * scoreFloat) << 24});
    }
}
