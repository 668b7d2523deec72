/*
 * Property reference singleton that reads favoriteNetResultEvent from a FavoriteState, so generic
 * state code can select that field by reference.
 */
package app.ui;

public final class FavoriteNetResultEventProperty extends _18oh {
    public static final FavoriteNetResultEventProperty INSTANCE = new FavoriteNetResultEventProperty();

    @Override // X._18oh
    public final Object get(Object obj) {
        return ((FavoriteState) obj).favoriteNetResultEvent;
    }

    public FavoriteNetResultEventProperty() {
        super(FavoriteState.class, "favoriteNetResultEvent", "getFavoriteNetResultEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
