/*
 * Property reference for creatorSovState on SubOnlyVideoListVMState. get casts its argument to
 * that class and returns the field directly; any other type throws ClassCastException.
 */
package app.ui;

public final class CreatorSovStateProperty extends PropertyReference {
    public static final CreatorSovStateProperty INSTANCE = new CreatorSovStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((SubOnlyVideoListVMState) obj).creatorSovState;
    }

    public CreatorSovStateProperty() {
        super(SubOnlyVideoListVMState.class, "creatorSovState", "getCreatorSovState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
