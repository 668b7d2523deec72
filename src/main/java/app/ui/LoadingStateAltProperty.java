/*
 * Kotlin property reference whose get casts its argument to BotCenterState and returns its
 * loadingState field, exactly as LoadingStateProperty does.
 */
package app.ui;

public final class LoadingStateAltProperty extends PropertyReference {
    public static final LoadingStateAltProperty INSTANCE = new LoadingStateAltProperty();

    @Override
    public final Object get(Object o) {
        return ((BotCenterState) o).loadingState;
    }

    public LoadingStateAltProperty() {
        super(BotCenterState.class, "loadingState", "getLoadingState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
