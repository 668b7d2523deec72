/*
 * Records a page action together with the wall-clock time at which the record was created.
 */
package app.ui;

public final class PageStatusData {
    public final PageAction2 action;
    public final long startTime;
    /**
     * Mutable and left out of equals, hashCode and toString, so updating it never changes how the
     * record hashes or compares.
     */
    public long lastUpdateTime;

    public PageStatusData(PageAction2 action) {
        long startTime = System.currentTimeMillis();
        this.action = action;
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageStatusData)) return false;
        PageStatusData other = (PageStatusData) obj;
        // Actions are compared by reference, so two records match only when they hold the same
        // action object and the same millisecond start time.
        if (this.action != other.action) return false;
        return this.startTime == other.startTime;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal records always produce equal hashes.
        int result = this.action.hashCode();
        return (result * 31) + ViewUtils2.hashLong(this.startTime);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("PageStatusData(action=").append(this.action)
                .append(", startTime=").append(this.startTime)
                .append(')'));
    }
}
