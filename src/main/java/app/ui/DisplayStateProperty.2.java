/*
 * Property reference that reads displayState from a DiggResultBuilder and behaves the same as
 * DisplayStateAltProperty.
 */
package app.ui;

public final class DisplayStateProperty extends PropertyReferenceBase {
    public static final DisplayStateProperty instance = new DisplayStateProperty();

    public DisplayStateProperty() {
        super(DiggResultBuilder.class, "displayState", "getDisplayState()Lcom/ss/android/ugc/aweme/feed/assem/digg/VideoDisplayState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Arguments that are not a DiggResultBuilder throw ClassCastException.
        return ((DiggResultBuilder) obj).displayState;
    }
}
