/*
 * Singleton property reference to currentItemState on BottomBarStates; get casts its argument to
 * BottomBarStates and returns the field as stored.
 */
package app.ui;

public final class CurrentItemStateRef extends PropertyReference {
    public static final CurrentItemStateRef INSTANCE = new CurrentItemStateRef();

    public CurrentItemStateRef() {
        super(BottomBarStates.class, "currentItemState", "getCurrentItemState()Lcom/ss/ugc/android/editor/base/bottombar/FunctionItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).currentItemState;
    }
}
