/*
 * Property reference that reads the loading flag from a BotCreationState, shared as a singleton.
 */
package app.ui;

public final class LoadingProperty2 extends PropertyAccessorReference {

    public static final LoadingProperty2 INSTANCE = new LoadingProperty2();

    public LoadingProperty2() {
        super(BotCreationState.class, "loading", "getLoading()Z", 0);
    }

    @Override
    public Object get(Object arg0) {
        // The boolean field is boxed when returned as Object.
        return ((BotCreationState) arg0).loading;
    }
}
