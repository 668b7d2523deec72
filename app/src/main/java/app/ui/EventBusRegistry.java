/*
 * Wraps the default EventBus so that repeated register or unregister calls for the same object do
 * nothing, because each call checks isRegistered first.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public final class EventBusRegistry {
    public static final EventBusRegistry INSTANCE = new EventBusRegistry();

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // Anything register throws is caught and wrapped in a failure Result, so the exception
            // does not reach the caller.
            try {
                EventBus.getDefault().register(subscriber);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable throwable) {
                Result2.constructor_impl(new Result.Failure(throwable));
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
