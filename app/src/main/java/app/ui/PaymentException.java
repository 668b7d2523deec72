/*
 * Base checked exception for payment failures, carrying a raw message, an optional cause, a
 * user-facing display message and a per-instance log map. getMessage and getCause return these
 * fields, and each subclass supplies its own error code.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PaymentException extends Exception implements LogMapProvider {
    public static final CourseEmptyHolder Companion = new CourseEmptyHolder();
    public final String message;
    public final Throwable cause;
    public final String messageDisplay;
    public final Map<String, String> logMap;

    public PaymentException() {
        this(null, null, null);
    }

    public PaymentException(String message) {
        this(message, null, null);
    }

    public PaymentException(String message, Throwable cause) {
        this(message, cause, null);
    }

    public PaymentException(String message, Throwable cause, String messageDisplay) {
        this.message = message;
        this.cause = cause;
        this.messageDisplay = messageDisplay;
        // Starts empty and keeps insertion order. Callers add entries, and
        // PaymentStageLogger.handleFailure passes this map to the tracker for the failed stage.
        this.logMap = new LinkedHashMap();
    }

    public abstract int getErrorCode();

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public final String getMessageDisplay() {
        return this.messageDisplay;
    }

    @Override
    public Map<String, String> getLogMap() {
        return this.logMap;
    }
}
