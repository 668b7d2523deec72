/*
 * A property reference to the int barAddStatus of LiveBoardsPageState; get casts its argument and
 * reads the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class BarAddStatusPropertyB extends PropertyGetterReference {

    public static final BarAddStatusPropertyB INSTANCE = new BarAddStatusPropertyB();

    public BarAddStatusPropertyB() {
        super(LiveBoardsPageState.class, "barAddStatus", "getBarAddStatus()I", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((LiveBoardsPageState) object).barAddStatus;
    }
}
