package app.ui;

import app.lambda.BaseCandidateComparator;

import java.util.Comparator;

public final class LastClusterFirstComparator<T> implements Comparator {

    public final Comparator baseComparator;
    public final int lastYear;

    /**
     * On a base tie, compares whether each year equals lastYear - 1. Right and left are swapped,
     * which reverses compareBoxed's order on those flags.
     */
    @Override
    public final int compare(Object first, Object second) {
        final int comparison = baseComparator.compare(first, second);
        if (comparison != 0) {
            return comparison;
        }
        final YearClusterCandidate rightCandidate = (YearClusterCandidate) second;
        final boolean isLastYear = rightCandidate.year == lastYear - 1;
        final YearClusterCandidate leftCandidate = (YearClusterCandidate) first;
        final boolean isLastYearRightNow = leftCandidate.year == lastYear - 1;
        return CompareUtils.compareBoxed(
                isLastYear,
                isLastYearRightNow);
    }

    public LastClusterFirstComparator(int year, BaseCandidateComparator comparator) {
        this.baseComparator = comparator;
        this.lastYear = year;
    }
}
