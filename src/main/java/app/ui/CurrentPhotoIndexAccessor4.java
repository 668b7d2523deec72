/*
 * Singleton reference for PhotoState.currentPhotoIndex, whose getter signature is recorded as
 * returning int. get reads the field after casting.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor4 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor4 INSTANCE = new CurrentPhotoIndexAccessor4();

    public CurrentPhotoIndexAccessor4() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
