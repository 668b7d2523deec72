/*
 * An immutable snapshot of the page hosts counted at one moment of navigation. NavigationStatsTask
 * builds it after walking the tracker's live hosts, and NavigationEventBuilder copies its six
 * counts one by one into the performance params. Equality, hashing and the string form all cover
 * the same six counts.
 */
package app.ui;

public final class NavigationStackInfo {
    /**
     * The number of hosts whose weak reference was still set when counted. Hosts that are neither
     * ActivityContext2 nor FragmentHost6 add to this total only, so activityCount plus
     * safFragmentCount can be below it.
     */
    public final int totalPages;

    public final int activityCount;

    public final int safFragmentCount;

    /**
     * activeCount, visibleCount and backgroundCount tally the lifecycle states RESUMED, STARTED
     * and CREATED. A host with no owner, or in any other state, is in none of them, so their sum
     * can be below totalPages.
     */
    public final int activeCount;

    public final int visibleCount;

    public final int backgroundCount;

    public NavigationStackInfo(int totalPages, int activityCount, int safFragmentCount, int activeCount, int visibleCount, int backgroundCount) {
        this.totalPages = totalPages;
        this.activityCount = activityCount;
        this.safFragmentCount = safFragmentCount;
        this.activeCount = activeCount;
        this.visibleCount = visibleCount;
        this.backgroundCount = backgroundCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigationStackInfo)) return false;
        NavigationStackInfo navStackInfo = (NavigationStackInfo) obj;
        if (this.totalPages != navStackInfo.totalPages) return false;
        if (this.activityCount != navStackInfo.activityCount) return false;
        if (this.safFragmentCount != navStackInfo.safFragmentCount) return false;
        if (this.activeCount != navStackInfo.activeCount) return false;
        if (this.visibleCount != navStackInfo.visibleCount) return false;
        return this.backgroundCount == navStackInfo.backgroundCount;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in declaration order, e.g. all six equal to 1
        // gives 29583456. Large counts wrap on int overflow, which is harmless for hashing.
        return (((((((((this.totalPages * 31) + this.activityCount) * 31) + this.safFragmentCount) * 31) + this.activeCount) * 31) + this.visibleCount) * 31) + this.backgroundCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NavigationStackInfo(totalPages=").append(this.totalPages).append(", activityCount=").append(this.activityCount).append(", safFragmentCount=").append(this.safFragmentCount).append(", activeCount=").append(this.activeCount).append(", visibleCount=").append(this.visibleCount).append(", backgroundCount=").append(this.backgroundCount).append(')'));
    }
}
