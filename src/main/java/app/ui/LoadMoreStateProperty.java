/*
 * A property reference to StoryArchState's loadMoreState, an Async value that ListStateExtensions
 * derives from the state.
 */
package app.ui;

public final class LoadMoreStateProperty extends PropertyReference1Impl {
    public static final LoadMoreStateProperty INSTANCE = new LoadMoreStateProperty();

    public LoadMoreStateProperty() {
        super(StoryArchState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        StoryArchState storyArchState = (StoryArchState) obj;
        // Throws NullPointerException on a null state before the extension is called.
        storyArchState.getClass();
        return ListStateExtensions.getLoadMoreState(storyArchState);
    }
}
