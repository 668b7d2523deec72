/*
 * Supplies the default for LoadingView8's radius delegate: the theme config's integer pixel
 * radius, boxed as a Float.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RadiusProvider extends LambdaBase implements Function0 {
    public final LoadingView8 $view;

    public RadiusProvider(LoadingView8 view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.$view.getThemeConfig().radius);
    }
}
