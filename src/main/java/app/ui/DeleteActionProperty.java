/*
 * Property reference to the deleteAction field of LiveBoardsPageState. get casts its argument to
 * that state type and returns the field, and callers share the single static instance.
 */
package app.ui;

public final class DeleteActionProperty extends PropertyReference {

    public static final DeleteActionProperty instance = new DeleteActionProperty();

    @Override
    public final Object get(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        return state.deleteAction;
    }

    public DeleteActionProperty() {
        super(LiveBoardsPageState.class, "deleteAction", "getDeleteAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
