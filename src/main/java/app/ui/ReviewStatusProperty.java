/*
 * Singleton property reference to PoiReviewHelpfulVMState's reviewStatus field, typed
 * PoiReviewStatus; get casts the receiver to that class and reads it.
 */
package app.ui;

public final class ReviewStatusProperty extends PropertyReference {
    public static final ReviewStatusProperty INSTANCE = new ReviewStatusProperty();
    public ReviewStatusProperty() { super(PoiReviewHelpfulVMState.class, "reviewStatus", "getReviewStatus()Lcom/ss/android/ugc/aweme/poi/uiwidget/PoiReviewStatus;", 0); }
    @Override public final Object get(Object receiver) { return ((PoiReviewHelpfulVMState)receiver).reviewStatus; }
}
