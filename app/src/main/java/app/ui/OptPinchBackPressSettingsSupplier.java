/*
 * Reads opt_pinch_back_press_settings through SettingsManager.LIZ with false. Any Throwable from
 * the lookup is caught and yields false, including a NullPointerException from the getClass check
 * on LIZLLL. The holder's lazy therefore never fails here.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptPinchBackPressSettingsSupplier extends Lambda implements Function0 {
    public OptPinchBackPressSettingsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        try {
            SettingsManager.LIZLLL().getClass();
            obj = Boolean.valueOf(SettingsManager.LIZ("opt_pinch_back_press_settings", false));
        } catch (Throwable throwable) {
            obj = Boolean.FALSE;
        }
        return obj;
    }
}
