/*
 * Checked exception that carries a message, a retry flag and an AutoPickDiagnostics object. All
 * three are set once in the constructor and exposed through getters.
 */
package app.ui;

public final class AutoPickRetryableException extends Exception {
    public static final int $stable = 8;
    public final String message;
    public final boolean canRetry;
    public final AutoPickDiagnostics diagnostics;

    public AutoPickRetryableException(String str, boolean z, AutoPickDiagnostics autoPickDiagnostics) {
        super(str);
        this.message = str;
        this.canRetry = z;
        this.diagnostics = autoPickDiagnostics;
    }

    public final boolean getCanRetry() {
        return canRetry;
    }

    public final AutoPickDiagnostics getDiagnostics() {
        return diagnostics;
    }

    /**
     * Returns the stored field, which is the same string that was passed to the superclass
     * constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
