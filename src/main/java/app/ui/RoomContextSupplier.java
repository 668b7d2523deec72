package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new forwarder on every call, from the session's watermark session and its current
 * streamer.
 */
public final class RoomContextSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        LinkMicSession4 current = this.session;
        InteractStreamer streamer = current.linker.messageHandler.streamer;
        // The streamer is only handed over when it also listens for link-mic events.
        return new LinkMicEventForwarder(current.waterMarkSession, !(streamer instanceof LinkMicEventListener) ? null : streamer);
    }

    public RoomContextSupplier(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }
}
