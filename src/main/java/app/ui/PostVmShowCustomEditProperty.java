/*
 * Shared singleton reader for the showCustomEdit event of PostVMState; _18oh is given the owner
 * class, the property name and the getter signature, and get casts its argument to PostVMState.
 */
package app.ui;

public final class PostVmShowCustomEditProperty extends _18oh {
    public static final PostVmShowCustomEditProperty INSTANCE = new PostVmShowCustomEditProperty();

    @Override
    public final Object get(Object obj) {
        return ((PostVMState) obj).showCustomEdit;
    }

    public PostVmShowCustomEditProperty() {
        super(PostVMState.class, "showCustomEdit", "getShowCustomEdit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
