/*
 * Shared INSTANCE naming the Boolean showFirstImageLoading of AIPlaygroundUploadStates; get casts
 * the receiver and returns the boxed field without unboxing.
 */
package app.ui;

public final class FirstImageLoadingProperty extends PropertyReference {

    public static final FirstImageLoadingProperty INSTANCE = new FirstImageLoadingProperty();

    public FirstImageLoadingProperty() {
        super(AIPlaygroundUploadStates.class, "showFirstImageLoading", "getShowFirstImageLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).showFirstImageLoading;
    }
}
