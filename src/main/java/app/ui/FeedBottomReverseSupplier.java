/*
 * Reads the boolean setting "feed_bottom_button_reverse" from the primary provider and returns it
 * boxed for FeedBottomReverseHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedBottomReverseSupplier extends LambdaBase implements Function0 {
    public FeedBottomReverseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "feed_bottom_button_reverse", true, false);
    }
}
