/*
 * Supplies the default for LoadingView8's placeholder colour delegate: the theme config's
 * placeholderColor, boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaceholderColorProvider extends LambdaBase implements Function0 {
    public final LoadingView8 $view;

    public PlaceholderColorProvider(LoadingView8 view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.$view.getThemeConfig().placeholderColor);
    }
}
