/*
 * Boxes the comment_dark_mode_oom_fix integer read from the primary provider.
 * CommentDarkModeOomFixFlag reads it while its class initializes and treats only 1 as enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentDarkModeOomFixSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "comment_dark_mode_oom_fix", true));
    }

    public CommentDarkModeOomFixSupplier() {
        super(0);
    }
}
