/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * previewBottomWidget property, with its name and getter descriptor.
 */
package app.ui;

public final class PreviewBottomWidgetProperty1 extends PropertyReference {
    public static final PreviewBottomWidgetProperty1 instance = new PreviewBottomWidgetProperty1();

    public PreviewBottomWidgetProperty1() {
        super(OrderSubmitState.class, "previewBottomWidget", "getPreviewBottomWidget()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that isn't an OrderSubmitState fails the cast.
        return ((OrderSubmitState) receiver).previewBottomWidget;
    }

}
