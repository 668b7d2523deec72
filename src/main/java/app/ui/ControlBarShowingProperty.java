/*
 * Shared read-only property accessor whose get casts its argument to FullScreenStates and returns
 * that object's isShowing field.
 */
package app.ui;

public final class ControlBarShowingProperty
extends PropertyReference {
    public static final ControlBarShowingProperty INSTANCE = new ControlBarShowingProperty();

    public ControlBarShowingProperty() {
        super(FullScreenStates.class, "isShowing", "isShowing()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((FullScreenStates)object).isShowing;
    }
}
