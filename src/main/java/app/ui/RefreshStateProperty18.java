/*
 * Singleton property reference to PanelState7's refreshState; get casts its argument to
 * PanelState7 and reads the field directly.
 */
package app.ui;

public final class RefreshStateProperty18 extends StatePropertyReference {
    public static final RefreshStateProperty18 INSTANCE = new RefreshStateProperty18();

    public RefreshStateProperty18() {
        super(PanelState7.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState7) obj).refreshState;
    }
}
