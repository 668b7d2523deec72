/*
 * Singleton property reference reading the navToDetail pair field from a FriendsV3PageState passed
 * to get; other types fail the cast.
 */
package app.ui;

public final class NavToDetailProperty22 extends PropertyReference {
    public static final NavToDetailProperty22 INSTANCE = new NavToDetailProperty22();

    public NavToDetailProperty22() {
        super(FriendsV3PageState.class, "navToDetail", "getNavToDetail()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).navToDetail;
    }
}
