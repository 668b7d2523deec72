/*
 * Property reference to the dismissAction field of LiveBoardsPageState. get casts the given object
 * to that state type and returns the field, and the static instance is shared.
 */
package app.ui;

public final class DismissActionProperty extends PropertyReference {

    public static final DismissActionProperty instance = new DismissActionProperty();

    @Override
    public final Object get(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        return state.dismissAction;
    }

    public DismissActionProperty() {
        super(LiveBoardsPageState.class, "dismissAction", "getDismissAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
