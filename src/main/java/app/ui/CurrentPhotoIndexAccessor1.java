/*
 * Singleton property reference to PhotoState.currentPhotoIndex. get casts its argument to
 * PhotoState and returns the int field boxed.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor1 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor1 INSTANCE = new CurrentPhotoIndexAccessor1();

    public CurrentPhotoIndexAccessor1() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
