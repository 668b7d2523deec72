package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the subscriptions of one owner and disposes them together. Once disposed, what is added is
 * disposed at once.
 */
public final class DisposableBag implements Disposable3 {
    private final List<Disposable3> items = new ArrayList<>();
    private boolean disposed;

    /** Adds item; false (and item disposed) when the bag is already disposed. */
    public boolean add(Disposable3 item) {
        synchronized (this) {
            if (!disposed) {
                items.add(item);
                return true;
            }
        }
        item.dispose();
        return false;
    }

    public boolean remove(Disposable3 item) {
        synchronized (this) {
            if (!items.remove(item)) {
                return false;
            }
        }
        item.dispose();
        return true;
    }

    /** Disposes what it holds, and stays open for more. */
    public void clear() {
        List<Disposable3> old;
        synchronized (this) {
            old = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable3 item : old) {
            item.dispose();
        }
    }

    @Override
    public void dispose() {
        synchronized (this) {
            disposed = true;
        }
        clear();
    }

    public synchronized boolean isDisposed() {
        return disposed;
    }

    public synchronized int size() {
        return items.size();
    }
}
