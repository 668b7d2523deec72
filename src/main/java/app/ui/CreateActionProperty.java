/*
 * Property reference to the createAction field of LiveBoardsPageState. get casts its argument to
 * that state type and returns the field, and the shared instance is the only one created here.
 */
package app.ui;

public final class CreateActionProperty extends PropertyReference {

    public static final CreateActionProperty instance = new CreateActionProperty();

    @Override
    public final Object get(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        return state.createAction;
    }

    public CreateActionProperty() {
        super(LiveBoardsPageState.class, "createAction", "getCreateAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
