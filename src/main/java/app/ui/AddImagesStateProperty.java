/*
 * An accessor for the addImagesState field of AiCreatePreviewStates. The constructor gives _18oh
 * the owner class, the property name and a JVM getter descriptor. get casts the receiver, so a
 * receiver of any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class AddImagesStateProperty extends _18oh {
    public static final AddImagesStateProperty INSTANCE = new AddImagesStateProperty();

    public AddImagesStateProperty() {
        super(AiCreatePreviewStates.class, "addImagesState", "getAddImagesState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreatePreviewStates) receiver).addImagesState;
    }
}
