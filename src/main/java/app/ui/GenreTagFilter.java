/*
 * Kotlin Function1 that passes a non-empty tag set through unchanged. An empty set is replaced by
 * the genre_tag group from FeedLeftTagPriorityConfig.getTagGroups.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class GenreTagFilter extends LambdaBase implements Function1 {
    public GenreTagFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection tags = (Set) o;
        if (tags.isEmpty()) {
            Set<String> group = (Set) FeedLeftTagPriorityConfig.getTagGroups().get("genre_tag");
            // If no genre_tag group exists, a fresh empty LinkedHashSet is returned rather than
            // the input set.
            if (group == null) {
                return new LinkedHashSet<String>();
            }
            tags = ListUtils17.copyOf(group);
        }
        return tags;
    }
}
