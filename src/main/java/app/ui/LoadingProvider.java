/*
 * Supplies the default for LoadingView8's loading delegate: the loading flag from the view's theme
 * config, boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoadingProvider extends LambdaBase implements Function0 {
    public final LoadingView8 $view;

    public LoadingProvider(LoadingView8 view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$view.getThemeConfig().loading);
    }
}
