/*
 * Checked exception that carries a message, an integer error code and an AutoPickDiagnostics
 * object. All three are fixed at construction and read back through getters.
 */
package app.ui;

public final class AutoPickErrorCodeException extends Exception {
    public static final int $stable = 8;
    public final String message;
    public final int errorCode;
    public final AutoPickDiagnostics diagnostics;

    public AutoPickErrorCodeException(String str, int i, AutoPickDiagnostics autoPickDiagnostics) {
        super(str);
        this.message = str;
        this.errorCode = i;
        this.diagnostics = autoPickDiagnostics;
    }

    public final AutoPickDiagnostics getDiagnostics() {
        return diagnostics;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the stored field, which holds the same string that was given to the superclass
     * constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
