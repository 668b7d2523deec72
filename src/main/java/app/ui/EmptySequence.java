/*
 * Sequence with no elements, shared as INSTANCE: iterator returns EmptyIterator.INSTANCE, and take
 * and dropTwo both return this same instance.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, SliceableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence take(int n) {
        return INSTANCE;
    }

    @Override
    public Sequence dropTwo() {
        return INSTANCE;
    }
}
