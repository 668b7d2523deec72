/*
 * Maps Lifecycle.Event ordinals to case numbers: ON_RESUME 1, ON_STOP 2, others 0. Separate try
 * blocks let one constant be set even if the other raises NoSuchFieldError.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

/**
 * 生命周期事件 switch 映射表：ON_RESUME、ON_STOP
 */
public final class LifecycleResumeStopMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
