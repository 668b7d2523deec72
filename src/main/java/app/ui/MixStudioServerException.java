/*
 * Unchecked exception holding a MixStudioServerErrorReason and a related Throwable; the Throwable
 * is only a field, not the cause that getCause returns.
 */
package app.ui;

public final class MixStudioServerException extends RuntimeException {
    public final MixStudioServerErrorReason reason;
    public final Throwable serverException;

    public MixStudioServerException(MixStudioServerErrorReason reason, Throwable serverException) {
        this.reason = reason;
        this.serverException = serverException;
    }

    public final MixStudioServerErrorReason getReason() {
        return this.reason;
    }

    public final Throwable getServerException() {
        return this.serverException;
    }
}
