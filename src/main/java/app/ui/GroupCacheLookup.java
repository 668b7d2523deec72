/*
 * Deferred lookup that resolves the SearchCacheHost value for the group-id scope from the captured
 * search data.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupCacheLookup extends Lambda implements Function0 {
    public final ImmutableSearchData $data;

    public GroupCacheLookup(ImmutableSearchData data) {
        this.$data = data;
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchCacheHost.instance.resolve(SearchScope.GROUP_ID, $data);
    }
}
