/*
 * Sorts HashtagMatchResult by ascending start index; matches that share a start compare equal,
 * whatever their other fields.
 */
package app.ui;

import java.util.Comparator;

public final class IndexOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        HashtagMatchResult hashtagMatchResult = (HashtagMatchResult) obj;
        HashtagMatchResult otherHashtagMatchResult = (HashtagMatchResult) obj2;
        int start = hashtagMatchResult.start;
        int otherStart = otherHashtagMatchResult.start;
        if (start == otherStart) {
            return 0;
        }
        // Uses comparison instead of subtraction, so start 5 against 3 gives 1 with no overflow.
        return start >= otherStart ? 1 : -1;
    }
}
