/*
 * Immutable pair of debug settings, a long delay value and a boolean flag, with value-based
 * equals, hashCode and toString. Two configs are equal only when both fields match.
 */
package app.ui;

public final class DebugConfigs {

    public final long artificialDelayBeforeProcessingSendMsgResp;

    public final boolean enableForceDisableAutoResend;

    public DebugConfigs(long artificialDelayBeforeProcessingSendMsgResp, boolean enableForceDisableAutoResend) {
        this.artificialDelayBeforeProcessingSendMsgResp = artificialDelayBeforeProcessingSendMsgResp;
        this.enableForceDisableAutoResend = enableForceDisableAutoResend;
    }

    /**
     * Defaults to a delay of 0 and the flag false; the int literal 0 widens to long to select the
     * two-argument constructor.
     */
    public DebugConfigs() {
        this(0, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugConfigs)) {
            return false;
        }
        DebugConfigs debugConfigs = (DebugConfigs) obj;
        // Longs compare directly, so any difference in the delay, including a sign difference,
        // makes the configs unequal.
        if (this.artificialDelayBeforeProcessingSendMsgResp != debugConfigs.artificialDelayBeforeProcessingSendMsgResp) {
            return false;
        }
        if (this.enableForceDisableAutoResend != debugConfigs.enableForceDisableAutoResend) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the delay's hash with the flag's hash as first times 31 plus second, the same
        // scheme the other two-field classes here use; swapping the order would change hash values
        // but not equality.
        return (ViewUtils5.hashLong(this.artificialDelayBeforeProcessingSendMsgResp) * 31)
                + ViewUtils5.hashBoolean(this.enableForceDisableAutoResend);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("DebugConfigs(artificialDelayBeforeProcessingSendMsgResp=")
                .append(this.artificialDelayBeforeProcessingSendMsgResp)
                .append(", enableForceDisableAutoResend=")
                .append(this.enableForceDisableAutoResend)
                .append(')'));
    }
}
