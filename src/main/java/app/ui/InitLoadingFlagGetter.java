package app.ui;

/**
 * Getter for GroupAssemState.showInitLoading, returned boxed as a Boolean.
 */
public final class InitLoadingFlagGetter extends PropertyReference {
    public static final InitLoadingFlagGetter INSTANCE = new InitLoadingFlagGetter();

    public InitLoadingFlagGetter() {
        super(GroupAssemState.class, "showInitLoading", "getShowInitLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GroupAssemState) obj).showInitLoading);
    }
}
