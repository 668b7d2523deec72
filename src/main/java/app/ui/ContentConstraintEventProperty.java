package app.ui;

/**
 * Property reference that reads contentConstraintToWidgetEvent. get throws ClassCastException for
 * any other state type.
 */
public final class ContentConstraintEventProperty extends PropertyReference1Impl {
    public static final ContentConstraintEventProperty INSTANCE = new ContentConstraintEventProperty();

    public ContentConstraintEventProperty() {
        super(SelectorContainerVMState.class, "contentConstraintToWidgetEvent", "getContentConstraintToWidgetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorContainerVMState) obj).contentConstraintToWidgetEvent;
    }
}
