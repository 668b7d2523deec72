/*
 * Property reference singleton exposing LoadStateEvent's onEditType event field; get casts the
 * receiver and returns the field directly.
 */
package app.ui;

public final class OnEditTypeProperty extends PropertyReference3 {
    public OnEditTypeProperty() {
        super(LoadStateEvent.class, "onEditType", "getOnEditType()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadStateEvent) obj).onEditType;
    }

    public static final OnEditTypeProperty INSTANCE = new OnEditTypeProperty();
}
