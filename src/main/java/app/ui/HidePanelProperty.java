/*
 * Property reference that reads hidePanel from a CameraLayoutToolbarStates. get casts its
 * argument, so passing any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class HidePanelProperty extends _18oh {
    public static final HidePanelProperty INSTANCE = new HidePanelProperty();

    public HidePanelProperty() {
        super(CameraLayoutToolbarStates.class, "hidePanel", "getHidePanel()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraLayoutToolbarStates) obj).hidePanel;
    }
}
