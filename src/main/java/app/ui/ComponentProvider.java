/*
 * A zero-argument function object that returns the MakerRuntime given at construction on each
 * invoke; LazyTracker takes it as its runtime provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentProvider extends LambdaBase implements Function0 {

    public final MakerRuntime component;

    public ComponentProvider(MakerRuntime component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component;
    }
}
