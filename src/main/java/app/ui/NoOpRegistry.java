/*
 * Singleton registry that ignores both params and observers, so a listener passed in is never
 * called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpRegistry implements ListenerRegistry13 {
    public static final NoOpRegistry INSTANCE = new NoOpRegistry();

    @Override
    public void setParams(EnterSocialAvatarCreationFlowParam param) {
        // no-op
    }

    @Override
    public void observe(Function1<? super Boolean, Unit> function) {
        // no-op
    }
}
