/*
 * Returns the items of the first list that are absent from the second, in their original order.
 * Membership is tested against a set built from the second list.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AwemeListUtils {
    public static final List<Aweme> subtractAwemes(List<? extends Aweme> aweme, List<? extends Aweme> other) {
        // The cast requires the first list to be an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList awemeList = (ArrayList) aweme;
        // Equal lists return the empty list at once.
        if (awemeList.size() == other.size() && awemeList.equals(other)) {
            return EmptyListCompat.INSTANCE;
        }
        Set set = ListUtils.toSet(other);
        ArrayList collection = new ArrayList();
        // Duplicates in the first list are kept, e.g. [a, a, b] minus [b] gives [a, a].
        for (Object item : awemeList) {
            if (!set.contains(item)) {
                collection.add(item);
            }
        }
        return collection;
    }
}
