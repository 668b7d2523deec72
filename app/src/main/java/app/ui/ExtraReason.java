/*
 * An EnterReason whose reason string comes from the caller.
 */
package app.ui;

public final class ExtraReason extends EnterReason {
    public ExtraReason(String reason) {
        super(reason);
    }
}
