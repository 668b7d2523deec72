/*
 * Implements Countable with a count of 0 and an Unlimited limit, both set by the only constructor;
 * equality, hash and text form use both fields.
 */
package app.ui;

public final class NumberCount implements Countable {
    public final int count;
    public final CountLimit maxCount;

    public NumberCount() {
        CountLimit limit = CountLimit.Unlimited;
        this.count = 0;
        this.maxCount = limit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NumberCount)) return false;
        NumberCount that = (NumberCount) other;
        if (this.count != that.count) return false;
        // The limit is compared by reference, so two counts match only when they hold the same
        // CountLimit object.
        return this.maxCount == that.maxCount;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.count);
        // With a count of 0, the hash reduces to the limit's own hash.
        return this.maxCount.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Number(count=");
        sb.append(this.count);
        sb.append(", maxCount=");
        sb.append(this.maxCount);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
