/*
 * Singleton property reference to the reviewStatus field of PoiReviewHelpfulBtnVMState, typed
 * PoiGalleryReviewStatus; get casts the receiver to that state class and reads the field.
 */
package app.ui;

public final class GalleryReviewStatusProperty extends PropertyReference { public static final GalleryReviewStatusProperty INSTANCE = new GalleryReviewStatusProperty();
    public GalleryReviewStatusProperty() { super(PoiReviewHelpfulBtnVMState.class, "reviewStatus", "getReviewStatus()Lcom/ss/android/ugc/aweme/poi/uiwidget/gallery/reviews/PoiGalleryReviewStatus;", 0); }
    @Override public final Object get(Object receiver) { return ((PoiReviewHelpfulBtnVMState)receiver).reviewStatus; }
}
