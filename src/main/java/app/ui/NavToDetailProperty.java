/*
 * Singleton property reference that reads navToDetail from a FriendsV3PageState, whose getter
 * signature types it as a kotlin Pair.
 */
package app.ui;

/** PropertyReference descriptors for view state models. */
public final class NavToDetailProperty extends StatePropertyReference {
  public static final NavToDetailProperty INSTANCE = new NavToDetailProperty();

  public NavToDetailProperty() {
    super(FriendsV3PageState.class, "navToDetail", "getNavToDetail()Lkotlin/Pair;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FriendsV3PageState) obj).navToDetail;
  }
}
