/*
 * Property reference that returns the initWidgetEvent field of a SelectorConfirmWidgetVMState; its
 * signature records a getter that returns an AssemEvent.
 */
package app.ui;

public final class InitWidgetEventProperty extends PropertyReference1Impl {
    public static final InitWidgetEventProperty INSTANCE = new InitWidgetEventProperty();

    public InitWidgetEventProperty() {
        super(SelectorConfirmWidgetVMState.class, "initWidgetEvent", "getInitWidgetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorConfirmWidgetVMState) obj).initWidgetEvent;
    }
}
