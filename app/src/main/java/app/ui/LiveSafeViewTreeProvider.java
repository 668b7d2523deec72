/*
 * Lazy initializer for the "live_safe_view_tree_opt" flag held by LiveSafeViewTreeHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveSafeViewTreeProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public LiveSafeViewTreeProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getBoolean(0x7C00, "live_safe_view_tree_opt", true, false);
        } catch (Throwable e) {
            return false;
        }
    }
}
