/*
 * Exposes refreshState of TopicListState as a property reference. Unlike a plain field read, get
 * computes the value through ListStateExtensions.getRefreshState, and the getClass call throws at
 * once on a null state.
 */
package app.ui;

public final class RefreshStateProperty31 extends PropertyReference {
    public static final RefreshStateProperty31 INSTANCE = new RefreshStateProperty31();

    public RefreshStateProperty31() {
        super(TopicListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        TopicListState topicListState = (TopicListState) obj;
        topicListState.getClass();
        return ListStateExtensions.getRefreshState(topicListState);
    }
}
