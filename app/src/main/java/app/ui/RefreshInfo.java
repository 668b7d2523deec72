/*
 * Immutable value pair of a count and a long interval, with value-based equality, hashing and text
 * form.
 */
package app.ui;

public final class RefreshInfo {

    public final int count;
    public final long interval;
    public RefreshInfo(int count,long interval) {
        this.count = count;
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference is equal at once. Otherwise the type, count and interval must all
        // match, and any mismatch ends in false.
        if (this != other) {
            if (other instanceof RefreshInfo) {
                RefreshInfo info = (RefreshInfo)other;
                if (this.count == info.count) {
                    if (this.interval == info.interval) {
                        return true;
                    }

                }else{
                    return false;
                }
            } else {
                return false;
            }
        }else{
            return true;

        }

        return false;
    }


    @Override
    public final int hashCode() {
        // Adds count times 31 to the interval's hash, so equal objects hash equally. For example,
        // count 2 gives 62 plus hashLong(interval).
        return count * 31 + ViewUtils5.hashLong(this.interval);
    }


    @Override
    public final String toString() {
        // Produces text such as RefreshInfo(count=3, interval=500).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RefreshInfo(count=")
                .append(this.count)
                .append(", interval=")
                .append(this.interval)
                .append(')'));
    }
}
