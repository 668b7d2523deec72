/*
 * Returns the Boolean read for key lost_push_enable from the primary settings provider, boxed so
 * LostPushGate can hold it in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LostPushEnableProvider extends Lambda implements Function0 {

    public LostPushEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "lost_push_enable", true, false));
    }
}
