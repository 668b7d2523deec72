/*
 * Zero-argument function that returns a new SceneLifecycleDispatcher each time it is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleFactoryLambda extends LambdaBase implements Function0 {

    @Override
    public SceneLifecycleDispatcher invoke() {
        return new SceneLifecycleDispatcher();
    }

    public LifecycleFactoryLambda() {
        super(0);
    }
}
