/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * previewBottomWidget property, with its name and getter descriptor.
 */
package app.ui;

public final class PreviewBottomWidgetProperty2 extends PropertyReference {
    public static final PreviewBottomWidgetProperty2 instance = new PreviewBottomWidgetProperty2();

    public PreviewBottomWidgetProperty2() {
        super(OrderSubmitState.class, "previewBottomWidget", "getPreviewBottomWidget()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that isn't an OrderSubmitState fails the cast.
        return ((OrderSubmitState) receiver).previewBottomWidget;
    }

}
