/*
 * Property reference named refreshState on SubOnlyVideoListVMState. get casts its argument to that
 * class and reads the value through RefreshStateAccessor.getRefreshState rather than a field.
 */
package app.ui;

public final class CreatorRefreshStateProperty extends PropertyReference {
    public static final CreatorRefreshStateProperty INSTANCE = new CreatorRefreshStateProperty();

    @Override
    public final Object get(Object obj) {
        return RefreshStateAccessor.getRefreshState((SubOnlyVideoListVMState) obj);
    }

    public CreatorRefreshStateProperty() {
        super(SubOnlyVideoListVMState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
