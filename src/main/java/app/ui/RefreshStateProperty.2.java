/*
 * A singleton property reference named refreshState on VideoCaptionMentionSearchState. It is read
 * through ListStateExtensions.getRefreshState.
 */
package app.ui;

public final class RefreshStateProperty extends PropertyReference {
    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        super(VideoCaptionMentionSearchState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((VideoCaptionMentionSearchState) obj);
    }
}
