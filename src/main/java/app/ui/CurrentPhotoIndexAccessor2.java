/*
 * Shared singleton reference to the currentPhotoIndex property of PhotoState. A non-PhotoState
 * argument to get throws ClassCastException.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor2 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor2 INSTANCE = new CurrentPhotoIndexAccessor2();

    public CurrentPhotoIndexAccessor2() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
