/*
 * Reads the integer setting "feed_adaption_enable_ocr_check" from the primary provider, with 0
 * passed beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedOcrCheckSupplier extends LambdaBase implements Function0 {
    public FeedOcrCheckSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_adaption_enable_ocr_check", true);
    }
}
