/*
 * Singleton property reference to currentItemState on BottomBarStates; get casts its argument to
 * BottomBarStates and returns that field unchanged.
 */
package app.ui;

public final class CurrentItemStateCopyRef extends PropertyReference {
    public static final CurrentItemStateCopyRef INSTANCE = new CurrentItemStateCopyRef();

    public CurrentItemStateCopyRef() {
        super(BottomBarStates.class, "currentItemState", "getCurrentItemState()Lcom/ss/ugc/android/editor/base/bottombar/FunctionItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).currentItemState;
    }
}
