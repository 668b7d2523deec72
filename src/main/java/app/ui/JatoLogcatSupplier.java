/*
 * Reads the bounded integer "jato_reduce_logcat_output", with 0 and 2 passed as bounds, and
 * returns it boxed without further mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class JatoLogcatSupplier extends LambdaBase implements Function0 {
    public JatoLogcatSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoundedInt(31744, 0, 2, "jato_reduce_logcat_output", true);
    }
}
