/*
 * Reads downgradeComponents from the config in PanelDowngradeHolder.configLazy, so the settings
 * lookup runs through that lazy value first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.PanelDowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class PanelDowngradeComponentsGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((PanelDowngradeConfig) PanelDowngradeHolder.configLazy.getValue()).downgradeComponents;
    }

    public PanelDowngradeComponentsGetter() {
        super(0);
    }
}
