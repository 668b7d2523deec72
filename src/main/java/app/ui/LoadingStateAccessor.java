package app.ui;

/**
 * Singleton property reference exposing LayoutStateModel.loadingState, which the getter signature
 * types as a LoadingState.
 */
public final class LoadingStateAccessor extends PropertyReference {
    public static final LoadingStateAccessor INSTANCE = new LoadingStateAccessor();

    public LoadingStateAccessor() {
        super(LayoutStateModel.class, "loadingState", "getLoadingState()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/voiceeffect/LoadingState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read from the cast receiver.
        return ((LayoutStateModel) obj).loadingState;
    }
}
