/*
 * Kotlin property reference to KeyframeState.clickedPosition. Its get casts the argument, so
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class ClickedPositionProperty extends PropertyReferenceBase {
    public static final ClickedPositionProperty INSTANCE = new ClickedPositionProperty();

    @Override
    public final Object get(Object state) {
        return ((KeyframeState) state).clickedPosition;
    }

    public ClickedPositionProperty() {
        super(KeyframeState.class, "clickedPosition", "getClickedPosition()I", 0);
    }
}
