/*
 * Property reference to DiggResultBuilder's displayState, typed as VideoDisplayState by its getter
 * signature, kept as one INSTANCE.
 */
package app.ui;

public final class DisplayStateProperty extends PropertyReference {
    public static final DisplayStateProperty INSTANCE = new DisplayStateProperty();

    public DisplayStateProperty() {
        super(DiggResultBuilder.class, "displayState", "getDisplayState()Lcom/ss/android/ugc/aweme/feed/assem/digg/VideoDisplayState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field as currently stored.
        return ((DiggResultBuilder) obj).displayState;
    }
}
