/*
 * Immutable CastStateValue that carries two display texts and two flags, all fixed at
 * construction.
 */
package app.ui;

public final class CastSourceState extends CastStateValue {
    public final String primaryText;
    public final boolean isRecoverable;
    public final String secondaryText;
    public final boolean isCancelable;

    /**
     * The argument order (primary, secondary, recoverable, cancelable) differs from the field
     * order, so callers must follow this signature.
     */
    public CastSourceState(String primaryText, String secondaryText, boolean isRecoverable, boolean isCancelable) {
        this.primaryText = primaryText;
        this.isRecoverable = isRecoverable;
        this.secondaryText = secondaryText;
        this.isCancelable = isCancelable;
    }
}
