/*
 * Immutable ViewState with a submit-enabled flag and a selection count; new states are built
 * rather than mutated, and equality covers both fields.
 */
package app.ui;

public final class NewUserInterestCardVMState implements ViewState {

    public final boolean submitButtonEnabled;
    public final int selectedCount;

    /**
     * Default state: submit disabled and zero items selected, built through the two-argument
     * constructor further down.
     */
    public NewUserInterestCardVMState() {
        this(false, 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewUserInterestCardVMState)) {
            return false;
        }
        NewUserInterestCardVMState state = (NewUserInterestCardVMState) obj;
        if (this.submitButtonEnabled != state.submitButtonEnabled) {
            return false;
        }
        return this.selectedCount == state.selectedCount;
    }

    /**
     * Hash is ofBoolean(submitButtonEnabled)*31 + selectedCount, since Integer.hashCode returns
     * its argument; e.g. a count of 3 adds 3.
     */
    public int hashCode() {
        return (HashCodes.ofBoolean(this.submitButtonEnabled) * 31) + Integer.hashCode(this.selectedCount);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("NewUserInterestCardVMState(submitButtonEnabled=");
        sb.append(submitButtonEnabled);
        sb.append(", selectedCount=");
        sb.append(selectedCount);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public NewUserInterestCardVMState(boolean submitButtonEnabled, int selectedCount) {
        this.submitButtonEnabled = submitButtonEnabled;
        this.selectedCount = selectedCount;
    }
}
