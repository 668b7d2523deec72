/*
 * Property reference for the refreshState field of SeriesFeedViewState; get casts its argument to
 * that state type and returns the field.
 */
package app.ui;

public final class RefreshStatePropertyRef extends PropertyReferenceBase {
    public static final RefreshStatePropertyRef INSTANCE = new RefreshStatePropertyRef();

    @Override
    public Object get(Object state) {
        return ((SeriesFeedViewState) state).refreshState;
    }

    public RefreshStatePropertyRef() {
        super(SeriesFeedViewState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
