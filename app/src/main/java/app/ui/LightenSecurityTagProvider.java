/*
 * Returns the Boolean from the imported SettingsManager singleton for key
 * tt_lighten_enable_security_tag, with false passed alongside the key, boxed for
 * LightenSecurityTagGate.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LightenSecurityTagProvider extends Lambda implements Function0 {

    public LightenSecurityTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager.getInstance().getBooleanValue("tt_lighten_enable_security_tag", false));
    }
}
