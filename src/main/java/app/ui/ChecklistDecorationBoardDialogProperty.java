/*
 * Singleton Kotlin property reference to decorationBoardDialogChecked on LiveBoardsUpsertState.
 * get casts its argument to that state and returns the field, so an argument of any other type
 * throws ClassCastException.
 */
package app.ui;

public final class ChecklistDecorationBoardDialogProperty extends PropertyReference3
{
    public static final ChecklistDecorationBoardDialogProperty INSTANCE = new ChecklistDecorationBoardDialogProperty();

    public ChecklistDecorationBoardDialogProperty() {
        super(LiveBoardsUpsertState.class, "decorationBoardDialogChecked", "getDecorationBoardDialogChecked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveBoardsUpsertState) obj).decorationBoardDialogChecked;
    }
}
