/*
 * Immutable value wrapping one message creation time, compared, hashed and printed by that long
 * alone.
 */
package app.ui;

public final class IMSearchMessageSortData {
    public final long messageCreateTime;

    /**
     * Defaults the creation time to 0, so two default instances are equal.
     */
    public IMSearchMessageSortData() {
        this(0);
    }

    public IMSearchMessageSortData(long j) {
        this.messageCreateTime = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IMSearchMessageSortData)) {
            return false;
        }
        // Only an exact match counts, and because the class is final the instanceof test is an
        // exact type check.
        return this.messageCreateTime == ((IMSearchMessageSortData) obj).messageCreateTime;
    }

    public int hashCode() {
        return ViewUtils5.hashLong(this.messageCreateTime);
    }

    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("IMSearchMessageSortData");
        newBuilder.append('(');
        newBuilder.append("messageCreateTime=");
        newBuilder.append(this.messageCreateTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
