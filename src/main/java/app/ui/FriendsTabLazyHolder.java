/*
 * Holds three lazily computed friends-tab values; both checks read friendsTabVariant inside their
 * own computation.
 */
package app.ui;

public final class FriendsTabLazyHolder {
    public static final LazyValue friendsTabVariant = LazyFactory2.lazy(new FriendsTabVariantLoader());
    public static final LazyValue showFriendsTab = LazyFactory2.lazy(new ShowFriendsTabCheck());
    public static final LazyValue hasRedDotCount = LazyFactory2.lazy(new HasRedDotCountCheck());

    /**
     * Unboxes the lazy showFriendsTab result.
     */
    public static boolean isFriendsTabEnabled() {
        return (Boolean) showFriendsTab.getValue();
    }
}
