package app.ui;

/**
 * An EnterReason that takes its reason string as given by the caller.
 */
public final class ForwardedReason extends EnterReason {
    public ForwardedReason(String reason) {
        super(reason);
    }
}
