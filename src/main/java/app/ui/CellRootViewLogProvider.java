/*
 * Lambda that reads the cell root view log experiment integer for CellRootViewLogHolder, returning
 * it boxed, or 0 when the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CellRootViewLogProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getInt(
                    31744,
                    0,
                    "cell_root_view_log_exp",
                    true
            );
            return value;
        } catch (Exception e) {
            // With 0, isCellRootViewLogEnabled returns false.
            return 0;
        }
    }

    public CellRootViewLogProvider() {
        super(0);
    }
}
