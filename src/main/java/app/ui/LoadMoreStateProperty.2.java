/*
 * A singleton property reference named loadMoreState on VideoCaptionMentionSearchState. The value
 * comes from ListStateExtensions.getLoadMoreState.
 */
package app.ui;

public final class LoadMoreStateProperty extends PropertyReference {
    public static final LoadMoreStateProperty INSTANCE = new LoadMoreStateProperty();

    public LoadMoreStateProperty() {
        super(VideoCaptionMentionSearchState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getLoadMoreState((VideoCaptionMentionSearchState) obj);
    }
}
