/*
 * Function object that wraps a given Lifecycle in a new AddToMusicAppAssem; a non-Lifecycle
 * argument fails the cast.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class LifecycleWrapperFactory extends LambdaBase implements Function1 {
    public LifecycleWrapperFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new AddToMusicAppAssem((Lifecycle) obj);
    }
}
