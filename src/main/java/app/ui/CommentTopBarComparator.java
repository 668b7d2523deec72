/*
 * Comparator for CommentTopBarStruct objects that passes their getPriority values to
 * CompareUtils.compareValues.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.CommentTopBarStruct;

import java.util.Comparator;

// Orders comment top bars by ascending priority.
public final class CommentTopBarComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Arguments of any other type throw ClassCastException here.
        CommentTopBarStruct left = (CommentTopBarStruct) o1;
        CommentTopBarStruct right = (CommentTopBarStruct) o2;
        return CompareUtils.compareValues(left.getPriority(), right.getPriority());
    }
}
