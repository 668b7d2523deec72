/*
 * Checks a string against a lazily loaded allow list.
 */
package app.ui;

import java.util.List;
import java.util.Locale;

public final class KeywordAllowList {
    public static final EmptyList2 defaultProvider = EmptyList2.INSTANCE;
    public static final DeferredValue2 allowListLazy = LazyFactory2.create(ArrayLookup.get(285));

    public static final boolean isAllowed(String str) {
        DeferredValue2 deferredValue2 = allowListLazy;
        // The input is lower-cased with Locale.ROOT before lookup, so "Foo" matches an entry
        // "foo". A list containing "all" accepts any input, including null.
        return IterableUtils.contains((Iterable) deferredValue2.getValue(), str != null ? str.toLowerCase(Locale.ROOT) : null)
                || ((List) deferredValue2.getValue()).contains("all");
    }
}
