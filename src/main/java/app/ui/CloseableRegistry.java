/*
 * Collects data sources so they can all be closed together. Once close() has run, the registry
 * stays closed, and any source registered later is closed at once unless it has already finished.
 * Both methods lock the registry; the volatile flag lets callers read closed without the lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final List<DataSource16<?>> closeables = new ArrayList<>();

    public final synchronized void register(AbstractDataSource2 source) {
        if (closed) {
            if (!source.isFinished()) {
                source.close();
            }
        } else {
            ((ArrayList)closeables).add(source);
        }
    }

    public final synchronized void close() {
        closed = true;
        Iterator<DataSource16<?>> it = ((ArrayList<DataSource16<?>>)closeables).iterator();
        while (it.hasNext()) {
            DataSource16<?> source = it.next();
            if (!source.isFinished()) {
                source.close();
            }
        }
        ((ArrayList)closeables).clear();
    }
}
