/*
 * Failure case of ResultState7, carrying an integer code and a message that are both fixed at
 * construction.
 */
package app.ui;

public final class FailureResult3 extends ResultState7 {
    public final int code;
    public final String message;

    public FailureResult3(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
