/*
 * A singleton property reference that reads eventCategoryChange from a SubGiftSendVMState; get
 * throws ClassCastException if it is given any other object.
 */
package app.ui;

public final class CategoryChangeGetterA extends StatePropertyReference {
    public static final CategoryChangeGetterA INSTANCE = new CategoryChangeGetterA();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventCategoryChange;
    }

    public CategoryChangeGetterA() {
        super(SubGiftSendVMState.class, "eventCategoryChange", "getEventCategoryChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
