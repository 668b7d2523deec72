/*
 * Kotlin property reference whose get casts its argument to BotCenterState and returns its
 * loadingState field.
 */
package app.ui;

public final class LoadingStateProperty extends PropertyReference {
    public static final LoadingStateProperty INSTANCE = new LoadingStateProperty();

    @Override
    public final Object get(Object o) {
        return ((BotCenterState) o).loadingState;
    }

    public LoadingStateProperty() {
        super(BotCenterState.class, "loadingState", "getLoadingState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
