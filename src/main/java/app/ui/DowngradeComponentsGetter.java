/*
 * Reads downgradeComponents from the config in DowngradeHolder.configLazy, so the settings lookup
 * runs through that lazy value first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.DowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class DowngradeComponentsGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((DowngradeConfig) DowngradeHolder.configLazy.getValue()).downgradeComponents;
    }

    public DowngradeComponentsGetter() {
        super(0);
    }
}
