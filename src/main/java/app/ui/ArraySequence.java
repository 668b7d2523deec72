/*
 * Presents an object array as a Kotlin Sequence, and each iterator() call creates a new
 * ArrayIterator over it.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ArraySequence implements Sequence {
    public final Object[] array;

    public ArraySequence(Object[] objArr) {
        // The reference is stored as given, so later writes to the array show up in later
        // iterations.
        this.array = objArr;
    }

    @Override
    public final Iterator iterator() {
        Object[] elements = this.array;
        return new ArrayIterator<>(elements);
    }
}
