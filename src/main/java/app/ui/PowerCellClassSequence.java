/*
 * Exposes an iterable of PowerCell subclasses as a source in which each class is its own key.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.Iterator;

// Adapts an Iterable<Class<PowerCell>> to the custom FileMapSource sequence shape.
public final class PowerCellClassSequence implements FileMapSource {
    public final Iterable iterable;

    public PowerCellClassSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<Class<? extends PowerCell<? extends DiffItem2>>> sourceIterator() {
        return this.iterable.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        // Identity key: the same Class object is both item and key, so no cast is needed.
        return obj;
    }
}
