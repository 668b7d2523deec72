/*
 * Table indexed by Lifecycle.Event ordinal, with ON_DESTROY set to 1 and other events 0; a
 * NoSuchFieldError leaves that entry 0 instead of failing class loading.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

/**
 * 生命周期事件 switch 映射表：ON_DESTROY
 */
public final class LifecycleDestroyMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
