/*
 * Ignores its argument, fetches first-recharge info with arguments 7 and null, then registers a
 * new FrozenCoinsSubscriber on the default EventBus10, all inside a trace begin and end. Each call
 * registers another fresh instance.
 */
package app.ui;

public final class FrozenCoinsInfoConsumer<T> implements Consumer2 {
    public static final FrozenCoinsInfoConsumer INSTANCE = new FrozenCoinsInfoConsumer<>();

    @Override
    public final void accept(Object roomData) {
        TraceLogger.begin("RechargeTaskManager@c4b3.frozenCoinsInfo$1");
        FirstRechargeManager.fetchFirstRechargeInfo(7, null);
        EventBus10.getDefault().register(new FrozenCoinsSubscriber());
        TraceLogger.end("RechargeTaskManager@c4b3.frozenCoinsInfo$1");
    }
}
