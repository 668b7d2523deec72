package app.ui;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Socket client that forwards errors and send outcomes to an optional listener, which gets no
 * message or exception detail.
 */
public final class MinisWebSocketClient extends BaseSocketClient {
    public SocketListener listener;

    public MinisWebSocketClient(String url) throws URISyntaxException {
        // A malformed url throws URISyntaxException from the URI constructor before the superclass
        // is set up.
        super(new URI(url), new SocketDraft(), 5000);
    }

    @Override
    public final void onError(Exception e) {
        // A null listener makes the error silent.
        SocketListener socketListener = this.listener;
        if (socketListener != null) {
            e.getMessage();
            socketListener.onError();
        }
    }

    /**
     * onSendResult fires whether send succeeded, threw, or found the socket closed. Only the
     * closed case adds onError, after onSendResult.
     */
    public final void sendMessage(String message) {
        if (isOpen()) {
            try {
                send(message);
                SocketListener socketListener = this.listener;
                if (socketListener != null) {
                    socketListener.onSendResult();
                }
            } catch (Exception e) {
                SocketListener socketListener = this.listener;
                if (socketListener != null) {
                    socketListener.onSendResult();
                }
            }
        } else {
            SocketListener socketListener = this.listener;
            if (socketListener != null) {
                socketListener.onSendResult();
            }
            SocketListener errorListener = this.listener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }
}
