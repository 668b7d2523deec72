/*
 * Zero-argument function object that returns whatever ViewUtils5.loadPreloadConfig produces,
 * calling it on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider8 extends LambdaBase implements Function0 {

    public ConfigProvider8() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ViewUtils5.loadPreloadConfig();
    }
}
