/*
 * Property reference for changeTextAlignmentIconAction on CustomizedBoardTextColorState, shared
 * through INSTANCE. get casts its argument to that state, so any other type throws
 * ClassCastException.
 */
package app.ui;

public final class BoardChangeAlignmentIconProperty extends StatePropertyReference {
    public static final BoardChangeAlignmentIconProperty INSTANCE = new BoardChangeAlignmentIconProperty();

    @Override
    public final Object get(Object obj) {
        return ((CustomizedBoardTextColorState) obj).changeTextAlignmentIconAction;
    }

    public BoardChangeAlignmentIconProperty() {
        super(CustomizedBoardTextColorState.class, "changeTextAlignmentIconAction", "getChangeTextAlignmentIconAction()Lcom/bytedance/tux/drawable/TuxIcon;", 0);
    }
}
