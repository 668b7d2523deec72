/*
 * Singleton web performance event type whose key is the string fcp.
 */
package app.ui;

public final class FcpEventType extends WebPerfEventType {
    public static final FcpEventType INSTANCE = new FcpEventType();

    public FcpEventType() {
        super("fcp");
    }
}
