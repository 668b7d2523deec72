/*
 * Holds a list wrapped by Collections.synchronizedList; iterating or copying it still needs a lock
 * on the list itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SynchronizedListHolder<E> {
    public final List<E> items = Collections.synchronizedList(new ArrayList());
}
