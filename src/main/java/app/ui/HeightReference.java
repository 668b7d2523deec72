/*
 * A single shared property reference to HeightOwner's height. get reads the field directly, so its
 * argument must be a HeightOwner.
 */
package app.ui;

public final class HeightReference extends PropertyRef {

    public static final HeightReference INSTANCE = new HeightReference();

    public HeightReference() {
        super(HeightOwner.class, "height", "getHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HeightOwner) obj).height;
    }
}
