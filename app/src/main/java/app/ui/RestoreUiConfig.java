/*
 * Immutable restore settings: a multi flag plus a start time and a select time, compared and
 * hashed on all three.
 */
package app.ui;

public final class RestoreUiConfig {
   public final boolean isMulti;

   public final long startTime;

   public final long selectTime;

   public RestoreUiConfig(boolean isMulti, long startTime, long selectTime) {
        this.isMulti = isMulti;
        this.startTime = startTime;
        this.selectTime = selectTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestoreUiConfig)) return false;
        RestoreUiConfig that = (RestoreUiConfig) other;
        // All three fields must match; two configs differing only in selectTime are unequal.
        return this.isMulti == that.isMulti && this.startTime == that.startTime && this.selectTime == that.selectTime;
    }

    @Override
    public final int hashCode() {
        // Starts from HashUtils.hashBoolean of isMulti and folds in both time hashes with
        // multiplier 31.
        int result = HashUtils.hashBoolean(this.isMulti);
        result = result * 31 + HashUtils.hashLong(this.startTime);
        result = result * 31 + HashUtils.hashLong(this.selectTime);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Log output uses the RestoreUIConfig label, not the class name RestoreUiConfig.
        sb.append("RestoreUIConfig(isMulti=");
        sb.append(this.isMulti);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", selectTime=");
        sb.append(this.selectTime);
        sb.append(')');
        return sb.toString();
    }
}
