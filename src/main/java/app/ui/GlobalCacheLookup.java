/*
 * Deferred lookup that resolves the MainCache value for the global scope from the search data
 * captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GlobalCacheLookup extends Lambda implements Function0 {
    public final ImmutableSearchData $data;

    public GlobalCacheLookup(ImmutableSearchData data) {
        this.$data = data;
        super(0);
    }

    @Override
    public final Object invoke() {
        return MainCache.instance.resolve(SearchScope.GLOBAL, $data);
    }
}
