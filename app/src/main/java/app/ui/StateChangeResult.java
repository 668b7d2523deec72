/*
 * Immutable pair of a state-type code and a success flag, compared, hashed and printed by both
 * fields.
 */
package app.ui;

public final class StateChangeResult {
    public final boolean isSuccess;
    public final int stateType;

    public StateChangeResult(int stateType, boolean isSuccess) {
        this.stateType = stateType;
        this.isSuccess = isSuccess;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateChangeResult)) {
            return false;
        }
        StateChangeResult stateChangeResult = (StateChangeResult) obj;
        // Both fields must match, so the same type with different flags is unequal.
        return this.stateType == stateChangeResult.stateType && this.isSuccess == stateChangeResult.isSuccess;
    }

    public final int hashCode() {
        // Example: stateType 2 contributes 62, plus the flag's hash from ViewUtils5.hashBoolean,
        // so results with equal fields hash alike.
        return ViewUtils5.hashBoolean(this.isSuccess) + (this.stateType * 31);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("StateChangeResult(stateType=");
        sb.append(this.stateType);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
