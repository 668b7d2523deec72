/*
 * Singleton property reference to the refresh state of MentionListStateV2, read through
 * ListStateExtensions.getRefreshState and registered as refreshState returning an Async.
 */
package app.ui;

public final class ListRefreshStateProperty extends StatePropertyReference {
    public static final ListRefreshStateProperty INSTANCE = new ListRefreshStateProperty();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((MentionListStateV2) obj);
    }

    public ListRefreshStateProperty() {
        super(MentionListStateV2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
