/*
 * Binds the refreshState field of MiniDramaCenterNewStyleState to a shared property reference; get
 * reads the field directly instead of going through ListStateExtensions.
 */
package app.ui;

public final class FilterRefreshStateProperty2 extends StatePropertyRef {
    public static final FilterRefreshStateProperty2 INSTANCE = new FilterRefreshStateProperty2();
    public FilterRefreshStateProperty2() { super(MiniDramaCenterNewStyleState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0); }
    @Override
    public Object get(Object obj) {
        return ((MiniDramaCenterNewStyleState) obj).refreshState;
    }
}
