/*
 * Reads the "optimize_firstonlayout" boolean flag from the primary settings provider when invoked,
 * and returns the result boxed as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstOnLayoutConfigFactory extends Lambda implements Function0 {
    public FirstOnLayoutConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanFlag(31744, 2, "optimize_firstonlayout", true, false);
    }
}
