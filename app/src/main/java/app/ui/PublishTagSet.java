/*
 * Pairs a set of string tags with an integer flag mask; neither field can be reassigned.
 */
package app.ui;

import kotlin.collections.EmptySet;

import java.util.Set;

public final class PublishTagSet {
    public final Set<String> tags;
    public final int flags;

    public PublishTagSet(int flags) {
        // The flags-only form uses Kotlin's shared empty set for the tags.
        this(EmptySet.INSTANCE, flags);
    }

    public PublishTagSet(Set set, int flags) {
        this.flags = flags;
        this.tags = set;
    }
}
