/*
 * Reads the integer setting "photo_feed_component_exp" from the primary provider, with 0 passed
 * beside the key, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoFeedComponentSupplier extends LambdaBase implements Function0 {
    public PhotoFeedComponentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "photo_feed_component_exp", true);
    }
}
