package app.ui;

import X._18oh;

/**
 * get returns autoShowPanel as a java.lang.Boolean object, without unboxing.
 */
public final class AutoShowPanelProperty extends _18oh {
    public static final AutoShowPanelProperty INSTANCE = new AutoShowPanelProperty();

    public AutoShowPanelProperty() {
        super(VideoMixEditingMaterialStates.class, "autoShowPanel", "getAutoShowPanel()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).autoShowPanel;
    }
}
