/*
 * Orders YearClusterCandidate objects by a base comparator and breaks ties by
 * OnThisDayClusterStrategy.milestoneLevel of each candidate's year against anchorYear. Passing the
 * second candidate's level first reverses the order compareBoxed would give for the levels.
 */
package app.ui;

import java.util.Comparator;

public final class ClusterOrderComparator<T> implements Comparator {

    public final Comparator baseComparator;
    public final OnThisDayClusterStrategy clusterStrategy;
    public final int anchorYear;

    @Override
    public final int compare(Object first, Object second) {
        final int comparison = baseComparator.compare(first, second);
        if (comparison == 0) {
            YearClusterCandidate rightCandidate = (YearClusterCandidate) second;
            Integer rightLevel = OnThisDayClusterStrategy.milestoneLevel(rightCandidate.year, anchorYear);
            YearClusterCandidate leftCandidate = (YearClusterCandidate) first;
            Integer leftLevel = OnThisDayClusterStrategy.milestoneLevel(leftCandidate.year, anchorYear);
            return CompareUtils.compareBoxed(
                    rightLevel,
                    leftLevel);
        }
        return comparison;
    }

    /**
     * The base is a LastClusterFirstComparator, so its own tie-break is applied before milestone
     * levels are consulted.
     */
    public ClusterOrderComparator(LastClusterFirstComparator comparator, OnThisDayClusterStrategy strategy, int year) {
        this.baseComparator = comparator;
        this.clusterStrategy = strategy;
        this.anchorYear = year;
    }
}
