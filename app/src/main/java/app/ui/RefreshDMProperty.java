package app.ui;

import X._18oh;

/**
 * Property reference to MixStudioShareState.refreshDM for the event framework.
 */
public final class RefreshDMProperty extends _18oh {
    public static final RefreshDMProperty INSTANCE = new RefreshDMProperty();

    public RefreshDMProperty() {
        super(MixStudioShareState.class, "refreshDM", "getRefreshDM()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getRefreshDM();
    }
}
