/*
 * Holds connect, send, receive and total times for a request, with -1 meaning a value was never
 * recorded.
 */
package app.ui;

public final class NetworkTiming {

    public long connectTime;

    public long receiveTime;

    public long sendTime;

    public long totalTime;

    public NetworkTiming() {
        this.connectTime = -1;
        this.sendTime = -1;
        this.receiveTime = -1;
        this.totalTime = -1;
    }
}
