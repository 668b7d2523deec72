/*
 * Holds one immutable callback id, set once by the constructor.
 */
package app.ui;

public final class LinkMicCallbackHandle extends LinkMicCallbackBase {
    public final long callbackId;

    public LinkMicCallbackHandle(long callbackId) {
        this.callbackId = callbackId;
    }
}
