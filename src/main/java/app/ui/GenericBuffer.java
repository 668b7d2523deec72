package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffered items, their observers and a closed flag.
 */
public final class GenericBuffer<T> {
    public final List<Object> items = new ArrayList<>();
    public final List<FlowObserver<T>> observers = new ArrayList<>();
    /**
     * Only a flag; nothing in this class blocks additions once it is true.
     */
    public boolean closed;
}
