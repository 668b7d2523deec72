/*
 * Wraps an existing iterator as a Kotlin Sequence; every iterator() call returns that same
 * iterator, so the sequence can be walked only once.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
