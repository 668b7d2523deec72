/*
 * Property reference to the bcAction field of LiveBoardsPageState. The shared instance reads that
 * field from the object passed to get, which must be a LiveBoardsPageState or the cast fails.
 */
package app.ui;

public final class BcActionProperty extends PropertyReference {

    public static final BcActionProperty instance = new BcActionProperty();

    @Override
    public final Object get(Object obj) {
        LiveBoardsPageState state = (LiveBoardsPageState)obj;
        return state.bcAction;
    }

    public BcActionProperty() {
        super(LiveBoardsPageState.class, "bcAction", "getBcAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
