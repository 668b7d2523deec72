/*
 * Singleton property reference over PhotoState.currentPhotoIndex. get casts the object and yields
 * the field's int value as an Object.
 */
package app.ui;

public final class CurrentPhotoIndexAccessor6 extends PropertyReference {
    public static final CurrentPhotoIndexAccessor6 INSTANCE = new CurrentPhotoIndexAccessor6();

    public CurrentPhotoIndexAccessor6() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).currentPhotoIndex;
    }
}
