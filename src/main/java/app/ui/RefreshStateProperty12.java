package app.ui;

/**
 * A shared property reference that reads refreshState from an InteractionViewState by calling
 * ListStateExtensions.
 */
public final class RefreshStateProperty12 extends PropertyGetterBase {
    public static final RefreshStateProperty12 INSTANCE = new RefreshStateProperty12();

    @Override
    public final Object get(Object $receiver){
        InteractionViewState receiver = (InteractionViewState)$receiver;
        return ListStateExtensions.getRefreshState(receiver);
    }

    public RefreshStateProperty12() {
        // Gives the base class the owner class, the property name and the getter's JVM signature.
        super(InteractionViewState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
