/*
 * Exposes an iterable of member status records as a source keyed by each record's status key.
 */
package app.ui;

import java.util.Iterator;

// Maps MemberStatusInfo values to their key.
public final class MemberStatusSource implements FileMapSource {
    public final Iterable iterable;

    public MemberStatusSource(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<MemberStatusInfo> sourceIterator() {
        return this.iterable.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        // Reads the statusKey field directly; an item that is not a MemberStatusInfo throws
        // ClassCastException.
        return ((MemberStatusInfo) obj).statusKey;
    }
}
