/*
 * Provides one shared _18oh instance for InnerFlowState2's currentShowImage property; get casts
 * its argument to InnerFlowState2 and returns that field, throwing ClassCastException for any
 * other type.
 */
package app.ui;

public final class CurrentShowImageReference extends _18oh {
    public static final CurrentShowImageReference INSTANCE = new CurrentShowImageReference();

    public CurrentShowImageReference() {
        super(InnerFlowState2.class, "currentShowImage", "getCurrentShowImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InnerFlowState2) obj).currentShowImage;
    }
}
