/*
 * Exposes an iterable as a source whose items are keyed by their double value.
 */
package app.ui;

import java.util.Iterator;

// Adapts an Iterable<Double> to the custom FileMapSource sequence shape.
public final class DoubleIterableSequence implements FileMapSource {
    public final Iterable iterable;

    public DoubleIterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<Double> sourceIterator() {
        return this.iterable.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        // Any Number is accepted, e.g. Integer 3 gives key 3.0; other types throw
        // ClassCastException.
        return ((Number) obj).doubleValue();
    }
}
