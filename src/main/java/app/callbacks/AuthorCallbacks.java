/*
 * Wraps two one-argument lambdas in a single Function1 type. The kind set in the constructor
 * decides what each invoke does: it either reads the author from a search feed item's video or
 * returns a Kotlin Sequence's iterator.
 */
package app.callbacks;

import app.ui.SearchFeedItem;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class AuthorCallbacks implements Function1 {
    public final int kind;
    public AuthorCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeItemAuthor(this, p0);
            case 1: return invokeSequenceIterator(this, p0);
            default: return null;
        }
    }
    public static final Object invokeItemAuthor(AuthorCallbacks self, Object p0) {
        SearchFeedItem item = (SearchFeedItem) p0;
        // A null item, or an item whose getAweme returns null, gives null instead of throwing.
        if (item != null && item.getAweme() != null)
            return item.getAweme().getAuthor();
        return null;
    }
    public static final Object invokeSequenceIterator(AuthorCallbacks self, Object p0) {
        Sequence s = (Sequence) p0;
        // A null sequence throws NullPointerException here.
        return s.iterator();
    }
}
