/*
 * Pairs whether a show was allowed with the HideReason for a refusal; reason can be null.
 */
package app.ui;

public final class PolicyResult {
    public final boolean allowed;
    public final HideReason reason;

    public PolicyResult(boolean allowed, HideReason reason) {
        this.allowed = allowed;
        this.reason = reason;
    }
}
