/*
 * Pairs a synchronized list, presized for 20 elements, with a fixed maxSize of 20.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoundedList<T> {
    public final List<T> items = Collections.synchronizedList(new ArrayList<>(20));
    public final int maxSize;

    public BoundedList() {
        maxSize = 20;
    }
}
