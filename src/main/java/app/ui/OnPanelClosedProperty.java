/*
 * A read accessor for onPanelClosed on AiCreatePreviewStates, built by passing owner, name and
 * getter descriptor to _18oh.
 */
package app.ui;

import X._18oh;

public final class OnPanelClosedProperty extends _18oh {
    public static final OnPanelClosedProperty INSTANCE = new OnPanelClosedProperty();

    public OnPanelClosedProperty() {
        super(AiCreatePreviewStates.class, "onPanelClosed", "getOnPanelClosed()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreatePreviewStates) receiver).onPanelClosed;
    }
}
