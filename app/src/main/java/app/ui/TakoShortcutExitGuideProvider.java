/*
 * Reads tako_shortcut_exit_guide_enable from SettingsManager2's primary provider and returns 0
 * when anything is thrown, whether by getPrimaryProvider or by the lookup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TakoShortcutExitGuideProvider extends Lambda<Integer> implements Function0<Integer> {
    public TakoShortcutExitGuideProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "tako_shortcut_exit_guide_enable", true);
        } catch (Throwable unused) {
            return 0;
        }
    }
}
