/*
 * Shared reference to the photosPlayCompleted event property of PhotoState. get throws
 * ClassCastException for anything that is not a PhotoState.
 */
package app.ui;

public final class PhotosPlayCompletedAccessor2 extends PropertyReference {
    public static final PhotosPlayCompletedAccessor2 INSTANCE = new PhotosPlayCompletedAccessor2();

    public PhotosPlayCompletedAccessor2() {
        super(PhotoState.class, "photosPlayCompleted", "getPhotosPlayCompleted()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).photosPlayCompleted;
    }
}
