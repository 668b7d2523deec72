/*
 * IOException carrying an HTTP-style status code, a numeric network error code and its own
 * message. getMessage returns that message field, not the detail message stored in the superclass.
 */
package app.ui;

import java.io.IOException;

public final class CronetRequestException extends IOException {
    public final int cronetError;
    public final String message;
    /**
     * Not final, so the status code can be changed after the exception is built.
     */
    public int statusCode;

    public CronetRequestException(int statusCode, int cronetError, String message) {
        this.statusCode = statusCode;
        this.cronetError = cronetError;
        this.message = message;
    }

    /**
     * The detail message and cause go to IOException, but getMessage still returns the separate
     * message field.
     */
    public CronetRequestException(int statusCode, int cronetError, String message, String detailMessage,
            Throwable cause) {
        super(detailMessage, cause);
        this.statusCode = statusCode;
        this.cronetError = cronetError;
        this.message = message;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getCronetError() {
        return this.cronetError;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }
}
