/*
 * Static singleton naming PhotoState.currentPhotoIndex. get expects a PhotoState and returns its
 * current index as a boxed Integer.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor8 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor8 INSTANCE = new CurrentPhotoIndexAccessor8();

    public CurrentPhotoIndexAccessor8() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
