/*
 * Reads enable_fix_fcp_signal_future through getBooleanOpt rather than getBoolean, with an extra 2
 * before the key and true, false after it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFixFcpSignalFutureSupplier extends Lambda implements Function0 {
    public EnableFixFcpSignalFutureSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanOpt(31744, 2, "enable_fix_fcp_signal_future", true, false);
    }
}
