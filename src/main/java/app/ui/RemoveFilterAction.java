/*
 * Exposes RelatedFriendsTracker.removeFilter as a one-argument Kotlin function; invoke casts its
 * argument to SelectorItem and boxes the boolean result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RemoveFilterAction extends FunctionReferenceImpl implements Function1 {
    public RemoveFilterAction(RelatedFriendsTracker tracker) {
        super(1, tracker, RelatedFriendsTracker.class, "removeFilter", "removeFilter(Lcom/ss/android/ugc/tiktok/im/contact/selector/api/poweritem/SelectorListCommonItem;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(RelatedFriendsTracker.removeFilter((SelectorItem) obj));
    }
}
