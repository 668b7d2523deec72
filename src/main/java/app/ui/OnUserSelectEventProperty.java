/*
 * Singleton property reference to StoryUserListPanelState.onUserSelectEvent. get casts its
 * argument, so other state types throw ClassCastException.
 */
package app.ui;

public final class OnUserSelectEventProperty extends StatePropertyReference {
    public static final OnUserSelectEventProperty INSTANCE = new OnUserSelectEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((StoryUserListPanelState) obj).onUserSelectEvent;
    }

    public OnUserSelectEventProperty() {
        super(StoryUserListPanelState.class, "onUserSelectEvent", "getOnUserSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
