/*
 * Singleton property reference to StoryUserListPanelState.onPanelViewStateEvent. get casts its
 * argument, so other state types throw ClassCastException.
 */
package app.ui;

public final class OnPanelViewStateEventProperty extends StatePropertyReference {
    public static final OnPanelViewStateEventProperty INSTANCE = new OnPanelViewStateEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((StoryUserListPanelState) obj).onPanelViewStateEvent;
    }

    public OnPanelViewStateEventProperty() {
        super(StoryUserListPanelState.class, "onPanelViewStateEvent", "getOnPanelViewStateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
