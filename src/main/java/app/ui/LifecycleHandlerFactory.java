/*
 * Builds a new QuickExternalShareAssem bound to the Lifecycle passed in, and any other argument
 * type fails the cast with ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * 生命周期监听工厂
 */
public final class LifecycleHandlerFactory extends FunctionReference2 implements Function1 {
    public LifecycleHandlerFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Lifecycle lifecycle = (Lifecycle) obj;
        return new QuickExternalShareAssem(lifecycle);
    }
}
