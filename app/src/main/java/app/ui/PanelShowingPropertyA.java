package app.ui;

/**
 * Property reference for isPanelShowing; get casts, so any other receiver type throws
 * ClassCastException.
 */
public final class PanelShowingPropertyA extends PropertyReference3 {
    public static final PanelShowingPropertyA INSTANCE = new PanelShowingPropertyA();
    public PanelShowingPropertyA() {
        super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
    @Override public final Object get(Object obj) { return ((EmojiPanelShowingState) obj).isPanelShowing; }
}
