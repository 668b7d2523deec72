/*
 * Singleton property reference for hidePostPanel on PostVMState; get casts its argument to
 * PostVMState and returns that field, so callers must pass that type.
 */
package app.ui;

public final class FeedHidePostPanelProperty extends PropertyReference3 {
    public static final FeedHidePostPanelProperty INSTANCE = new FeedHidePostPanelProperty();

    public FeedHidePostPanelProperty() {
        super(PostVMState.class, "hidePostPanel", "getHidePostPanel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState) obj).hidePostPanel;
    }
}
