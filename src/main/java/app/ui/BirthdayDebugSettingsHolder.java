/*
 * Holds a fixed debug settings object built with both flags false, and a lazily created value from
 * BirthdayDebugSettingsInitializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.lightinteract.impl.exp.LightInteractionBirthdayDebugSettingsData;

public final class BirthdayDebugSettingsHolder {
    public static final LightInteractionBirthdayDebugSettingsData debugSettings = new LightInteractionBirthdayDebugSettingsData(false,
            false);
    public static final DeferredValue2 debugSettingsValue = LazyFactory2.lazyOf(new BirthdayDebugSettingsInitializer());
}
