/*
 * Singleton property reference to the likedCount field of PoiReviewHelpfulBtnVMState; get casts
 * the receiver to that class and reads the field.
 */
package app.ui;

public final class GalleryLikedCountProperty extends PropertyReference { public static final GalleryLikedCountProperty INSTANCE = new GalleryLikedCountProperty();
    public GalleryLikedCountProperty() { super(PoiReviewHelpfulBtnVMState.class, "likedCount", "getLikedCount()Ljava/lang/Long;", 0); }
    @Override public final Object get(Object receiver) { return ((PoiReviewHelpfulBtnVMState)receiver).likedCount; }
}
