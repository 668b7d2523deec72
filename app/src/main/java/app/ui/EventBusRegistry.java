package app.ui;

import kotlin.Result;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public final class EventBusRegistry {
    public static final EventBusRegistry INSTANCE = new EventBusRegistry();

    /**
     * EventBus throws when an object is registered twice, hence the check. Other errors are
     * caught, wrapped and discarded.
     */
    public static void register(Object obj) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            try {
                EventBus.getDefault().register(obj);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new Result.Failure(th));
            }
        }
    }

    /**
     * Unregisters only if registered, so an unknown object is ignored.
     */
    public static void unregister(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }
}
