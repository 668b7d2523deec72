/*
 * Kotlin zero-argument function that reads the enable_fcp_tag_standardized boolean from the
 * primary settings provider and returns it boxed.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FcpTagStandardizedSupplier extends Lambda implements Function0 {
    public FcpTagStandardizedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_fcp_tag_standardized", true, false);
    }
}
