/*
 * Immutable pair of a SaveResultCode and a message; success() builds a new OK result with the
 * message "processed" on each call.
 */
package app.ui;

public final class ProcessResult {
    public final SaveResultCode code;
    public final String message;

    public ProcessResult(SaveResultCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ProcessResult success() {
        return new ProcessResult(SaveResultCode.OK, "processed");
    }
}
