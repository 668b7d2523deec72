/*
 * Property reference singleton whose get reads currentPhotoIndex from a PhotoState, returning it
 * as a boxed Integer.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor3 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor3 INSTANCE = new CurrentPhotoIndexAccessor3();

    public CurrentPhotoIndexAccessor3() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
