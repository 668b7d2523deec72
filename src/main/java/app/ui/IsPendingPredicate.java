/*
 * Kotlin predicate that reports whether a ChatListDataWrapper's key is among the page helper's
 * pending keys; an argument of any other type fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsPendingPredicate extends LambdaBase implements Function1 {
    public final ChatListPageHandle pageHandle;

    public IsPendingPredicate(ChatListPageHandle pageHandle) {
        super(1);
        this.pageHandle = pageHandle;
    }

    @Override
    public final Object invoke(Object o) {
        ChatListDataWrapper it = (ChatListDataWrapper) o;
        return this.pageHandle.getHelper().getPendingKeys().contains(it.key);
    }
}
