/*
 * Error consumer that logs a BLE connection failure with its throwable on the connect-now channel,
 * inside a method-trace begin/end pair.
 */
package app.ui;

public final class ConnectErrorConsumer<T> implements Consumer2 {
    public static final ConnectErrorConsumer INSTANCE = new ConnectErrorConsumer<>();

    public ConnectErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        MethodTracer.begin("NearbyBleManager@47fb.init$6");
        // The value must be a Throwable, or the cast throws ClassCastException.
        Throwable it = (Throwable) value;
        ImLogger.instance.channel(LogChannel.CONNECT_NOW).e("NearbyBleManager", "[Connect] Error connect to BLE item", it);
        MethodTracer.end("NearbyBleManager@47fb.init$6");
    }
}
