/*
 * Shared property getter that reads the refreshing field of an ItemCopier receiver and is
 * registered under the name isRefreshing.
 */
package app.ui;

public final class IsRefreshingGetter extends PropertyGetterReference {
    public static final IsRefreshingGetter INSTANCE = new IsRefreshingGetter();

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not an ItemCopier.
        return ((ItemCopier) receiver).refreshing;
    }

    public IsRefreshingGetter() {
        super(ItemCopier.class, "isRefreshing", "isRefreshing()Ljava/lang/Boolean;", 0);
    }
}
