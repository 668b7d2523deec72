/*
 * Reference singleton for the currentPhotoIndex property of PhotoState. get reads the field
 * directly instead of calling the getter.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor7 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor7 INSTANCE = new CurrentPhotoIndexAccessor7();

    public CurrentPhotoIndexAccessor7() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
