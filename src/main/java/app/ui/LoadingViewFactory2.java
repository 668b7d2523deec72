/*
 * A no-argument function that creates a new LoadingView2 on each call, with container and inflater
 * still null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoadingViewFactory2 extends LambdaBase implements Function0 {
    public LoadingViewFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LoadingView2();
    }
}
