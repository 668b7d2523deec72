/*
 * Consumer that logs each address emitted by the connection stream at debug level, bracketed by
 * method-trace begin and end calls.
 */
package app.ui;

public final class ConnectSubscriber<T> implements Consumer2 {
    public static final ConnectSubscriber INSTANCE = new ConnectSubscriber<>();

    public ConnectSubscriber() {
    }

    @Override
    public final void accept(Object macAddress) {
        MethodTracer.begin("NearbyBleManager@47fb.init$2");
        ImLogger.instance.channel(LogChannel.CONNECT_NOW).d("NearbyBleManager", "[Connect] connectionSubject onNext received " + macAddress);
        MethodTracer.end("NearbyBleManager@47fb.init$2");
    }
}
