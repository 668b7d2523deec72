package app.ui;

public final class LoadingState extends SelectionState {
    /**
     * One shared instance, so an identity or type check suffices.
     */
    public static final LoadingState INSTANCE = new LoadingState();
}
