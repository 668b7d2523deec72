/*
 * Reads the integer setting "tt_comment_long_press_time" from the primary provider, with 0 passed
 * beside the key, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommentLongPressSupplier extends LambdaBase implements Function0 {
    public CommentLongPressSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_comment_long_press_time", true);
    }
}
