/*
 * Unchecked exception carrying a CompileErrorCode. Its message is that code's getEtString text,
 * and getCompileError returns the code.
 */
package app.ui;

public final class CompileErrorException extends RuntimeException {
    public static final int $stable = 8;
    public final CompileErrorCode error;

    public CompileErrorException(CompileErrorCode error) {
        super(error.getEtString());
        this.error = error;
    }

    public final CompileErrorCode getCompileError() {
        return this.error;
    }
}
