/*
 * Argument-free socket callbacks for open, close, error and send result; none carries details.
 */
package app.ui;

public interface SocketListener {
    void onClose();

    void onError();

    void onOpen();

    void onSendResult();
}
