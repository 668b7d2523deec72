/*
 * Singleton property reference to editDeliveryInstruction of OrderSubmitState, typed as Object.
 * Its get reads the field directly off a state.
 */
package app.ui;

public final class EditDeliveryInstructionProperty extends StatePropertyReference {
    public static final EditDeliveryInstructionProperty INSTANCE = new EditDeliveryInstructionProperty();

    public EditDeliveryInstructionProperty() {
        super(OrderSubmitState.class, "editDeliveryInstruction", "getEditDeliveryInstruction()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).editDeliveryInstruction;
    }
}
