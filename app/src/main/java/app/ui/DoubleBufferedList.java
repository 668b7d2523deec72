/*
 * Pairs two ArrayLists: primary is fixed, secondary may be reassigned.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DoubleBufferedList<E> {

    public final List<E> primary = new ArrayList<>();
    public List<E> secondary = new ArrayList<>();
}
