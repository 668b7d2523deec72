/*
 * A singleton property reference named displayCount. Its get casts the argument to
 * TitlePanelBottomBarDiggState and reads that field directly, so any other type throws
 * ClassCastException.
 */
package app.ui;

public final class DisplayCountProperty extends PropertyReference {
    public static final DisplayCountProperty INSTANCE = new DisplayCountProperty();

    public DisplayCountProperty() {
        super(TitlePanelBottomBarDiggState.class, "displayCount", "getDisplayCount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TitlePanelBottomBarDiggState) obj).displayCount;
    }
}
