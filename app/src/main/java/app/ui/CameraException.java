/*
 * Unchecked exception for camera failures, built with or without a message.
 */
package app.ui;

public final class CameraException extends RuntimeException {
    public static final long serialVersionUID = 5195511250079656443L;

    public CameraException() {
    }

    public CameraException(String msg) {
        super(msg);
    }
}
