/*
 * Completes an asynchronous close: once the file system reports back, it drops the descriptor from
 * the bridge's open set on success and sends the result to the script side under the original
 * callback id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseCallback extends Lambda implements Function1 {
    public final FsBridge bridge;
    public final int fd;
    public final int callbackId;

    public CloseCallback(FsBridge bridge, int fd, int callbackId) {
        super(1);
        this.bridge = bridge;
        this.fd = fd;
        this.callbackId = callbackId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FileOpCallbackData op = (FileOpCallbackData) obj;
        // A failed close leaves the fd tracked in openFds.
        if (op.getResult().isSuccess()) {
            this.bridge.openFds.remove(Integer.valueOf(this.fd));
        }
        this.bridge.host.responder.respond(this.callbackId, op.toJsResponse());
        return Unit.INSTANCE;
    }
}
