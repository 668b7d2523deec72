/*
 * Activation outcomes, each carrying an integer code from 0 to 4 that matches its declaration
 * position.
 */
package app.ui;

public enum ActivationResult {
    DEFAULT(0),
    SUCCESS(1),
    FAILED(2),
    DEFERRED_UNSUITABLE_NETWORK(3),
    ACTIVATION_IN_PROGRESS(4);
    
    public final int code;

    public int getCode() {
        return this.code;
    }

    private ActivationResult(int i) {
        this.code = i;
    }
}
