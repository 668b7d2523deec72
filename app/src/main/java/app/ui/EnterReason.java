/*
 * Base type holding a reason string for entering; subclasses fix or pass it.
 */
package app.ui;

public abstract class EnterReason {
    public final String reason;

    public EnterReason(String reason) {
        this.reason = reason;
    }
}
