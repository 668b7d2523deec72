/*
 * Holds a fixed list of the integers 1, 2 and 3, built in the constructor.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class IntListHolder {
    public final List<Integer> values;

    public IntListHolder() {
        this.values = CollectionsKt.listOf(new Integer[]{1, 2, 3});
    }
}
