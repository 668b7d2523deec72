/*
 * Property accessor that reads the boolean selected flag from a TitlePanelBottomBarDiggState
 * passed as a plain Object.
 */
package app.ui;

public final class ItemSelectedGetter extends PropertyAccessor {
    public static final ItemSelectedGetter INSTANCE = new ItemSelectedGetter();

    public ItemSelectedGetter() {
        super(TitlePanelBottomBarDiggState.class, "selected", "getSelected()Z", 0);
    }

    @Override public final Object get(Object obj) {
        return ((TitlePanelBottomBarDiggState) obj).selected;
    }
}
