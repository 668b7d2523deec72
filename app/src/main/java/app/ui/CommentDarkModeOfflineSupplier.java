/*
 * Reads the comment_dark_mode_offline integer from the primary provider and boxes it.
 * CommentExpSettings holds it in a Lazy and compares it against 1 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentDarkModeOfflineSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "comment_dark_mode_offline", true));
    }

    public CommentDarkModeOfflineSupplier() {
        super(0);
    }
}
