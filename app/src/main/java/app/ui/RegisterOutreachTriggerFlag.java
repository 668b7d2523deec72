/*
 * Zero-argument lambda that reads the enable_register_outreach_trigger boolean setting afresh on
 * every invoke; RegisterOutreachTriggerHolder evaluates it once through a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterOutreachTriggerFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public RegisterOutreachTriggerFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_register_outreach_trigger", true, false);
    }
}
