/*
 * Returns from getLevel the integer from TtFriendsFypGuideCardSupplier, held in a DeferredValue
 * and unboxed on each call.
 */
package app.ui;

public final class FriendsFypGuideCardSettings {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new TtFriendsFypGuideCardSupplier());

    public static int getLevel() {
        return ((Number) valueLazy.getValue()).intValue();
    }
}
