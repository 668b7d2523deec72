/*
 * Shared reference to the changeTextModeIconAction property of CustomizedBoardTextColorState. The
 * constructor registers the owner class, name and getter signature, and get reads the field
 * directly.
 */
package app.ui;

public final class BoardChangeTextModeIconProperty extends StatePropertyReference {
    public static final BoardChangeTextModeIconProperty INSTANCE = new BoardChangeTextModeIconProperty();

    @Override
    public final Object get(Object obj) {
        return ((CustomizedBoardTextColorState) obj).changeTextModeIconAction;
    }

    public BoardChangeTextModeIconProperty() {
        super(CustomizedBoardTextColorState.class, "changeTextModeIconAction", "getChangeTextModeIconAction()Lcom/bytedance/tux/drawable/TuxIcon;", 0);
    }
}
