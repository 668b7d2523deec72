/*
 * Immutable value that holds three alert thresholds. It gives them value equality, a matching hash
 * and a readable string form.
 */
package app.ui;

public final class FFPNumberAlertThreshold {
    public final int foreverDisappearThreshold;
    public final int unclickTimesThreshold;
    public final int withNoticeDaysThreshold;

    public FFPNumberAlertThreshold() {
        this(0);
    }

    /**
     * Both constructors produce the same values, 3, 3 and 14, whatever int is passed, so any two
     * instances compare equal.
     */
    public FFPNumberAlertThreshold(int i) {
        this.foreverDisappearThreshold = 3;
        this.unclickTimesThreshold = 3;
        this.withNoticeDaysThreshold = 14;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FFPNumberAlertThreshold)) {
            return false;
        }
        FFPNumberAlertThreshold fFPNumberAlertThreshold = (FFPNumberAlertThreshold) obj;
        return this.foreverDisappearThreshold == fFPNumberAlertThreshold.foreverDisappearThreshold && this.unclickTimesThreshold == fFPNumberAlertThreshold.unclickTimesThreshold && this.withNoticeDaysThreshold == fFPNumberAlertThreshold.withNoticeDaysThreshold;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with the usual 31 multiplier; for the fixed values this is
        // ((3*31+3)*31)+14 = 2990.
        return (((this.foreverDisappearThreshold * 31) + this.unclickTimesThreshold) * 31) + this.withNoticeDaysThreshold;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("FFPNumberAlertThreshold(foreverDisappearThreshold=").append(this.foreverDisappearThreshold).append(", unclickTimesTHreshold=").append(this.unclickTimesThreshold).append(", withNoticeDaysThreshold=").append(this.withNoticeDaysThreshold).append(')'));
    }
}
