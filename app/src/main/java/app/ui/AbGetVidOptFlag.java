/*
 * Reads the ab_get_vid_opt setting from SettingsManager2 each time invoke runs; AbGetVidOptHolder
 * wraps it so it is read once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbGetVidOptFlag extends Lambda implements Function0 {
    public AbGetVidOptFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "ab_get_vid_opt", true, false);
    }
}
