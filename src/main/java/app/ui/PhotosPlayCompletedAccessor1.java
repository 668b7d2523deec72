/*
 * Singleton property reference to PhotoState.photosPlayCompleted, whose recorded getter signature
 * returns AssemEvent. get casts its argument to PhotoState and returns that field.
 */
package app.ui;

public final class PhotosPlayCompletedAccessor1 extends PropertyReference {
    public static final PhotosPlayCompletedAccessor1 INSTANCE = new PhotosPlayCompletedAccessor1();

    public PhotosPlayCompletedAccessor1() {
        super(PhotoState.class, "photosPlayCompleted", "getPhotosPlayCompleted()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).photosPlayCompleted;
    }
}
