/*
 * Property reference singleton that reads the onEditType event field from a LoadStateEvent. The
 * descriptor declares an AssemEvent return type.
 */
package app.ui;

public final class OnEditTypeAccessor extends PropertyReference3 {
    public static final OnEditTypeAccessor INSTANCE = new OnEditTypeAccessor();

    public OnEditTypeAccessor() {
        super(LoadStateEvent.class, "onEditType", "getOnEditType()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        LoadStateEvent target = (LoadStateEvent) obj;
        return target.onEditType;
    }
}
