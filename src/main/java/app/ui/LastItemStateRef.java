/*
 * Singleton property reference that reads lastItemState from a BottomBarStates and returns the
 * stored value as is.
 */
package app.ui;

public final class LastItemStateRef extends PropertyReference {
    public static final LastItemStateRef INSTANCE = new LastItemStateRef();

    public LastItemStateRef() {
        super(BottomBarStates.class, "lastItemState", "getLastItemState()Lcom/ss/ugc/android/editor/base/bottombar/FunctionItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).lastItemState;
    }
}
