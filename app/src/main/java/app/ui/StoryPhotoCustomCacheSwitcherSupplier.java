/*
 * Reads the integer setting story_photo_custom_cache_switcher from the primary provider, passing 0
 * and true beside the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoryPhotoCustomCacheSwitcherSupplier extends Lambda implements Function0 {
    public StoryPhotoCustomCacheSwitcherSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "story_photo_custom_cache_switcher", true);
    }
}
