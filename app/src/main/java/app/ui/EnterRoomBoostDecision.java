/*
 * Immutable decision pairing a boost type code with a delay in milliseconds, compared and hashed
 * on both values.
 */
package app.ui;

public final class EnterRoomBoostDecision {
    public final int boostType;

    public final long boostDelayTimeMs;

    public EnterRoomBoostDecision(int i, long j) {
        this.boostType = i;
        this.boostDelayTimeMs = j;
    }

    @Override
    public final int hashCode() {
        // The type is scaled by 31 and the delay's hash is added; for example, type 1 contributes
        // 31 before the delay term.
        return HashUtils.hashLong(this.boostDelayTimeMs) + (this.boostType * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("EnterRoomBoostDecision(boostType=");
        sbConcat.append(this.boostType);
        sbConcat.append(", boostDelayTimeMs=");
        sbConcat.append(this.boostDelayTimeMs);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterRoomBoostDecision)) {
            return false;
        }
        EnterRoomBoostDecision boostDecision = (EnterRoomBoostDecision) obj;
        // Both the type and the delay must match, so the same type with another delay is a
        // different decision.
        return this.boostType == boostDecision.boostType && this.boostDelayTimeMs == boostDecision.boostDelayTimeMs;
    }
}
