/*
 * Kotlin one-argument predicate that answers true only for ExternalWindowView16 instances, and
 * false for anything else, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemTypeFilter extends Lambda implements Function1<Object, Boolean> {
    public ItemTypeFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        return obj instanceof ExternalWindowView16;
    }
}
