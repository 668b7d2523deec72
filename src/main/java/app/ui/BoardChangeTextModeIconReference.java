/*
 * Gives a single INSTANCE that reads changeTextModeIconAction from a CustomizedBoardTextColorState
 * passed to get; passing any other object fails the cast with ClassCastException.
 */
package app.ui;

public final class BoardChangeTextModeIconReference extends StatePropertyReference {
    public static final BoardChangeTextModeIconReference INSTANCE = new BoardChangeTextModeIconReference();

    @Override
    public final Object get(Object obj) {
        return ((CustomizedBoardTextColorState) obj).changeTextModeIconAction;
    }

    public BoardChangeTextModeIconReference() {
        super(CustomizedBoardTextColorState.class, "changeTextModeIconAction", "getChangeTextModeIconAction()Lcom/bytedance/tux/drawable/TuxIcon;", 0);
    }
}
