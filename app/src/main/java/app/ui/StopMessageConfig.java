/*
 * Immutable value object bundling three stop options: the resetCursor flag, the delayDisconnectWs
 * flag and delayDisconnectTime. The constructors that take no flags give false, false and 10000,
 * and equality and hashing cover all three fields.
 */
package app.ui;

public final class StopMessageConfig {
    public final boolean resetCursor;

    public final boolean delayDisconnectWs;

    public final long delayDisconnectTime;

    // Uses the default values; the argument is ignored.
    public StopMessageConfig(int unused) {
        this(false, false, 10000L);
    }

    /**
     * Same defaults as the int constructor: the int literal 10000 widens to the long 10000L, so
     * the objects from both constructors compare equal.
     */
    public StopMessageConfig() {
        this(false, false, 10000);
    }

    /**
     * Stores the arguments as given; delayDisconnectTime is not range-checked, so zero or negative
     * values are kept.
     */
    public StopMessageConfig(final boolean resetCursor, final boolean delayDisconnectWs, final long delayDisconnectTime) {
        this.resetCursor = resetCursor;
        this.delayDisconnectWs = delayDisconnectWs;
        this.delayDisconnectTime = delayDisconnectTime;
    }

    /**
     * Field-by-field comparison; null and other types fail the instanceof check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopMessageConfig)) {
            return false;
        }
        StopMessageConfig o = (StopMessageConfig) other;
        if (this.resetCursor != o.resetCursor) {
            return false;
        }
        if (this.delayDisconnectWs != o.delayDisconnectWs) {
            return false;
        }
        return this.delayDisconnectTime == o.delayDisconnectTime;
    }

    /**
     * Computes 31*(31*h(resetCursor)+h(delayDisconnectWs))+h(delayDisconnectTime), over the same
     * three fields that equals compares.
     */
    @Override
    public int hashCode() {
        return (31 * (31 * (ViewUtils5.hashBoolean(this.resetCursor)) + ViewUtils5.hashBoolean(this.delayDisconnectWs))) + ViewUtils5.hashLong(this.delayDisconnectTime);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("StopMessageConfig(resetCursor=")
                .append(this.resetCursor)
                .append(", delayDisconnectWs=")
                .append(this.delayDisconnectWs)
                .append(", delayDisconnectTime=")
                .append(this.delayDisconnectTime)
                .append(')')
        );

    }

}
