/*
 * Supplier whose invoke returns the primary provider's boolean for its key, passing true as both
 * trailing arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnablePipAnimForPugc extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_pip_anim_for_pugc", true, true);
    }

    public EnablePipAnimForPugc() {
        super(0);
    }
}
