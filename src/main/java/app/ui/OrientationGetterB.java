/*
 * A singleton property reference that reads orientation from a VideoPositionState; the recorded
 * getter signature declares an int result.
 */
package app.ui;

public final class OrientationGetterB extends StatePropertyReference {
    public static final OrientationGetterB INSTANCE = new OrientationGetterB();

    @Override
    public final Object get(Object state) {
        return ((VideoPositionState) state).orientation;
    }

    public OrientationGetterB() {
        super(VideoPositionState.class, "orientation", "getOrientation()I", 0);
    }
}
