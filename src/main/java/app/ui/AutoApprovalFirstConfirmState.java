/*
 * Immutable UI state carrying one int with value equality: two instances are equal exactly when
 * their pendingValue matches, and the hash is that int's hash.
 */
package app.ui;

public final class AutoApprovalFirstConfirmState extends UiState {
    public final int pendingValue;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoApprovalFirstConfirmState)) {
            return false;
        }
        return this.pendingValue == ((AutoApprovalFirstConfirmState) obj).pendingValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pendingValue);
    }

    @Override
    public final String toString() {
        // The text uses the label ShowAutoApprovalFirstConfirm, for example
        // ShowAutoApprovalFirstConfirm(pendingValue=3).
        return "ShowAutoApprovalFirstConfirm(pendingValue=" + this.pendingValue + ')';
    }

    public AutoApprovalFirstConfirmState(int pendingValue) {
        this.pendingValue = pendingValue;
    }
}
