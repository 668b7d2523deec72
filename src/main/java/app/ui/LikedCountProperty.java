/*
 * Singleton property reference to the Long likedCount field of PoiReviewHelpfulVMState; get casts
 * the receiver and reads that field.
 */
package app.ui;

public final class LikedCountProperty extends PropertyReference { public static final LikedCountProperty INSTANCE = new LikedCountProperty();
    public LikedCountProperty() { super(PoiReviewHelpfulVMState.class, "likedCount", "getLikedCount()Ljava/lang/Long;", 0); }
    @Override public final Object get(Object receiver) { return ((PoiReviewHelpfulVMState)receiver).likedCount; }
}
