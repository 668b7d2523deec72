/*
 * One shared instance referencing currentPhotoIndex on PhotoState. get requires a PhotoState
 * argument and returns the index boxed.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor5 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor5 INSTANCE = new CurrentPhotoIndexAccessor5();

    public CurrentPhotoIndexAccessor5() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
