/*
 * Zero-argument function that returns a new DntSettingsController on every invoke.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class NlpProviderFactory extends _0mlQ implements Function0 {
    public NlpProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DntSettingsController();
    }
}
