/*
 * Returns true for any integer of 1 or more read for inbox_image_independent_cache_exp, so 1 and 2
 * both enable it, while 0 or negatives do not.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxImageCacheProvider extends Lambda implements Function0 {

    public InboxImageCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "inbox_image_independent_cache_exp", true) >= 1);
    }
}
