/*
 * Reads downgradeComponents from the cell downgrade config in CellDowngradeHolder.configLazy, so
 * the settings lookup runs through that lazy value first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.CellDowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class CellDowngradeComponentsGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((CellDowngradeConfig) CellDowngradeHolder.configLazy.getValue()).downgradeComponents;
    }

    public CellDowngradeComponentsGetter() {
        super(0);
    }
}
