/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * previewBottomWidget property, with its name and getter descriptor.
 */
package app.ui;

public final class PreviewBottomWidgetProperty3 extends PropertyReference {
    public static final PreviewBottomWidgetProperty3 instance = new PreviewBottomWidgetProperty3();

    public PreviewBottomWidgetProperty3() {
        super(OrderSubmitState.class, "previewBottomWidget", "getPreviewBottomWidget()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that isn't an OrderSubmitState fails the cast.
        return ((OrderSubmitState) receiver).previewBottomWidget;
    }

}
