/*
 * Singleton property reference whose get returns the navToDetail pair of a FriendsV3PageState; any
 * other argument type fails the cast.
 */
package app.ui;

public final class NavToDetailProperty2 extends PropertyReference {
    public static final NavToDetailProperty2 INSTANCE = new NavToDetailProperty2();

    public NavToDetailProperty2() {
        super(FriendsV3PageState.class, "navToDetail", "getNavToDetail()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).navToDetail;
    }
}
