/*
 * Kotlin predicate that casts its argument to ChatListDataWrapper and reports whether the
 * wrapper's key is in the page helper's dirtyKeys set.
 */
package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class IsDirtyPredicate extends LambdaBase implements Function1 {
    public final ChatListPageHandle pageHandle;

    public IsDirtyPredicate(ChatListPageHandle pageHandle) {
        super(1);
        this.pageHandle = pageHandle;
    }

    @Override
    public final Object invoke(Object o) {
        ChatListDataWrapper it = (ChatListDataWrapper) o;
        return ((Set) this.pageHandle.getHelper().dirtyKeys.getValue()).contains(it.key);
    }
}
