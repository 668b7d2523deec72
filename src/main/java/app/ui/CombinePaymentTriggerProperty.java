/*
 * Singleton property reference to combinePaymentTrigger of OrderSubmitState, typed as Object. Its
 * get reads the field directly.
 */
package app.ui;

public final class CombinePaymentTriggerProperty extends StatePropertyReference {
    public static final CombinePaymentTriggerProperty INSTANCE = new CombinePaymentTriggerProperty();

    public CombinePaymentTriggerProperty() {
        super(OrderSubmitState.class, "combinePaymentTrigger", "getCombinePaymentTrigger()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).combinePaymentTrigger;
    }
}
