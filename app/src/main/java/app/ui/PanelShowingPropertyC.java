package app.ui;

/**
 * Property reference for isPanelShowing; get casts, so any other receiver type throws
 * ClassCastException.
 */
public final class PanelShowingPropertyC extends PropertyReference3 {
    public static final PanelShowingPropertyC INSTANCE = new PanelShowingPropertyC();
    public PanelShowingPropertyC() {
        super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
    @Override public final Object get(Object obj) { return ((EmojiPanelShowingState) obj).isPanelShowing; }
}
