/*
 * Sequence that can give a shortened form of itself by dropping two elements or taking n.
 */
package app.ui;

import kotlin.sequences.Sequence;

public interface SliceableSequence<T> extends Sequence<T> {
    Sequence dropTwo();
    Sequence<T> take(int n);
}
