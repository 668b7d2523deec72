/*
 * Property reference to the displayState field of DiggResultBuilder, named with its Kotlin getter
 * signature.
 */
package app.ui;

public final class DisplayStateAltProperty extends PropertyReferenceBase {
    public static final DisplayStateAltProperty instance = new DisplayStateAltProperty();

    public DisplayStateAltProperty() {
        super(DiggResultBuilder.class, "displayState", "getDisplayState()Lcom/ss/android/ugc/aweme/feed/assem/digg/VideoDisplayState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a DiggResultBuilder; anything else throws ClassCastException.
        return ((DiggResultBuilder) obj).displayState;
    }
}
