/*
 * Reads the group id from the search data's video model and returns 0 instead when that id is
 * null, so the result is never null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GroupIdGetter extends Lambda implements Function1 {

    public GroupIdGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object data) {
        Object groupId = ((ImmutableSearchData) data).getSearchVideoModel().getGroupId();
        return groupId == null ? Integer.valueOf(0) : groupId;
    }
}
