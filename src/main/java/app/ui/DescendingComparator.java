/*
 * Comparator that casts both arguments to ScoredItem and compares their scores with the arguments
 * swapped.
 */
package app.ui;

import java.util.Comparator;

public final class DescendingComparator<T> implements Comparator {

    // Orders items by score, highest first.
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareValues(((ScoredItem) second).score, ((ScoredItem) first).score);
    }
}
