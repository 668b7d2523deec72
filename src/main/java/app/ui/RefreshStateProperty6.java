/*
 * Property reference for the refreshState of a MentionListState2, read through ListStateExtensions
 * rather than from a field.
 */
package app.ui;

public final class RefreshStateProperty6 extends StatePropertyRef {
    public static final RefreshStateProperty6 INSTANCE = new RefreshStateProperty6();

    public RefreshStateProperty6() {
        super(MentionListState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MentionListState2 mentionListState2 = (MentionListState2) obj;
        // getClass() throws NullPointerException for a null state before the delegate is called.
        mentionListState2.getClass();
        return ListStateExtensions.getRefreshState(mentionListState2);
    }
}
