/*
 * A singleton property reference that reads eventCategoryChange from a SubGiftSendVMState; get
 * throws ClassCastException if it is given any other object.
 */
package app.ui;

public final class CategoryChangeGetterD extends StatePropertyReference {
    public static final CategoryChangeGetterD INSTANCE = new CategoryChangeGetterD();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventCategoryChange;
    }

    public CategoryChangeGetterD() {
        super(SubGiftSendVMState.class, "eventCategoryChange", "getEventCategoryChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
