/*
 * Singleton property reference to StoryUserListPanelState.onUserSearchEvent. get casts its
 * argument, so other state types throw ClassCastException.
 */
package app.ui;

public final class OnUserSearchEventProperty extends StatePropertyReference {
    public static final OnUserSearchEventProperty INSTANCE = new OnUserSearchEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((StoryUserListPanelState) obj).onUserSearchEvent;
    }

    public OnUserSearchEventProperty() {
        super(StoryUserListPanelState.class, "onUserSearchEvent", "getOnUserSearchEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
