/*
 * Supplies the default for LoadingView8's pulsing colour delegate: the theme config's
 * pulsingColor, boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PulsingColorProvider extends LambdaBase implements Function0 {
    public final LoadingView8 $view;

    public PulsingColorProvider(LoadingView8 view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.$view.getThemeConfig().pulsingColor);
    }
}
