/*
 * Lambda that turns the nxet_android_enable int setting into a boolean, true only for 1;
 * NxetHolder wraps it through LazyFactory2.create.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NxetAndroidEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public NxetAndroidEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "nxet_android_enable", true) == 1);
    }
}
