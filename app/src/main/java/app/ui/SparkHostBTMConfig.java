/*
 * Immutable config holding one switch for a page-return experiment. Equality, hash and text form
 * use only that switch.
 */
package app.ui;

public final class SparkHostBTMConfig {
    public final boolean bxgyPageReturnExpSwitch;

    /**
     * There is no default constructor, so each config sets the switch explicitly; two configs with
     * the same value are equal.
     */
    public SparkHostBTMConfig(boolean bxgyPageReturnExpSwitch) {
        this.bxgyPageReturnExpSwitch = bxgyPageReturnExpSwitch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparkHostBTMConfig)) {
            return false;
        }
        return this.bxgyPageReturnExpSwitch == ((SparkHostBTMConfig) other).bxgyPageReturnExpSwitch;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.bxgyPageReturnExpSwitch);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SparkHostBTMConfig(bxgyPageReturnExpSwitch=").append(this.bxgyPageReturnExpSwitch).append(')'));
    }
}
