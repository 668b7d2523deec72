/*
 * Kotlin property reference to VideoDescState.needOperateDesc, exposed as the INSTANCE singleton;
 * get casts its argument to VideoDescState and returns that field.
 */
package app.ui;

public final class NeedOperateDescProperty extends PropertyReference {
    public static final NeedOperateDescProperty INSTANCE = new NeedOperateDescProperty();

    public NeedOperateDescProperty() {
        super(VideoDescState.class, "needOperateDesc", "getNeedOperateDesc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoDescState) obj).needOperateDesc;
    }
}
