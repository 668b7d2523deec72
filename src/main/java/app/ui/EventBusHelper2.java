/*
 * Wraps the EventBus instance from LIZLLL(): register calls LJIJJ only when LJIIJ(target) is
 * false, and unregister calls LJJI only when it is true.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper2 {
    public static final void register(Object target) {
        if (!EventBus.LIZLLL().LJIIJ(target)) {
            EventBus.LIZLLL().LJIJJ(target);
        }
    }

    public static final void unregister(Object target) {
        if (EventBus.LIZLLL().LJIIJ(target)) {
            EventBus.LIZLLL().LJJI(target);
        }
    }

}
