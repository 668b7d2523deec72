/*
 * Singleton property reference that reads the isDisplayed field of a LiveBoardsPageState receiver.
 */
package app.ui;

public final class DisplayedPropertyRef extends PropertyRef {
    public static final DisplayedPropertyRef INSTANCE = new DisplayedPropertyRef();

    @Override
    public final Object get(Object receiver) {
        // Any other receiver type throws ClassCastException.
        return ((LiveBoardsPageState) receiver).isDisplayed;
    }

    public DisplayedPropertyRef() {
        super(LiveBoardsPageState.class, "isDisplayed", "isDisplayed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
