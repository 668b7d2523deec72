/*
 * Error reasons whose final toString returns a readable message; for example, FULL_DISK prints
 * "disk is full".
 */
package app.ui;

public enum ErrorReason {
    SERVER_DROP("server drop message"),
    FULL_DISK("disk is full");

    public final String message;

    @Override
    public final String toString() {
        return this.message;
    }

    private ErrorReason(String message) {
        this.message = message;
    }
}
