/*
 * A singleton property reference that reads orientation from a VideoPositionState; the recorded
 * getter signature declares an int result.
 */
package app.ui;

public final class OrientationGetterA extends StatePropertyReference {
    public static final OrientationGetterA INSTANCE = new OrientationGetterA();

    @Override
    public final Object get(Object state) {
        return ((VideoPositionState) state).orientation;
    }

    public OrientationGetterA() {
        super(VideoPositionState.class, "orientation", "getOrientation()I", 0);
    }
}
