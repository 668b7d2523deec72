/*
 * Singleton property reference that reads the isDisplayed field of a LiveBoardsPageState receiver.
 */
package app.ui;

public final class DisplayedPropertyRefAlt extends PropertyRef {
    public static final DisplayedPropertyRefAlt INSTANCE = new DisplayedPropertyRefAlt();

    @Override
    public final Object get(Object receiver) {
        // Any other receiver type throws ClassCastException.
        return ((LiveBoardsPageState) receiver).isDisplayed;
    }

    public DisplayedPropertyRefAlt() {
        super(LiveBoardsPageState.class, "isDisplayed", "isDisplayed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
