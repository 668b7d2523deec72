package app.ui;

/**
 * Logger23 subclass with the "QRCode" tag fixed, taking only a message.
 */
public final class QRCodeException extends Logger23 {
    
    public QRCodeException(String message) {
        super("QRCode", message);
    }
}
