package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that is true only for SelectorContactItem. Null gives false.
 */
public final class ContactItemFilter implements Function1 {
    public static final ContactItemFilter INSTANCE = new ContactItemFilter();

    public ContactItemFilter() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof SelectorContactItem;
    }
}
