/*
 * Consumer that logs each list delivered by a buffered connection stream to the connect-now debug
 * channel, inside a method-trace begin/end pair.
 */
package app.ui;

public final class BufferedListSubscriber<T> implements Consumer2 {
    public static final BufferedListSubscriber INSTANCE = new BufferedListSubscriber<>();

    public BufferedListSubscriber() {
    }

    @Override
    public final void accept(Object list) {
        MethodTracer.begin("NearbyBleManager@47fb.init$3");
        ImLogger.instance.channel(LogChannel.CONNECT_NOW).d("NearbyBleManager", "[Connect] connectionSubject buffer received list " + list);
        MethodTracer.end("NearbyBleManager@47fb.init$3");
    }
}
