/*
 * Singleton comparator that sorts CommentComponent objects by rank; other element types fail with
 * ClassCastException.
 */
package app.ui;

import java.util.Comparator;

/**
 * Compares comment components by rank (ascending).
 */
public final class CommentRankComparator<T> implements Comparator {

    public static final CommentRankComparator instance = new CommentRankComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        CommentComponent cc1 = (CommentComponent) obj1;
        CommentComponent cc2 = (CommentComponent) obj2;
        // The difference puts lower ranks first: ranks 3 and 5 give -2, so 3 sorts before 5.
        return cc1.getRank() - cc2.getRank();
    }
}
