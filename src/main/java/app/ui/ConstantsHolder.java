/*
 * Holds a one-element string list and two deferred values built by LazyFactory2 from ArrayLookup
 * entries.
 */
package app.ui;

import java.util.List;

public final class ConstantsHolder {
    public static final List<String> values = ListUtils16.arrayListOf("1");
    public static final DeferredValue2 firstLazy = LazyFactory2.create(ArrayLookup.get(202));
    public static final DeferredValue2 secondLazy = LazyFactory2.create(ArrayLookup.get(201));
}
