/*
 * Singleton Kotlin property reference to fullyCustomizedDialogChecked on LiveBoardsUpsertState.
 * get casts its argument to that state and returns the field.
 */
package app.ui;

public final class FullyCustomizedDialogProperty extends PropertyReference3
{
    public static final FullyCustomizedDialogProperty INSTANCE = new FullyCustomizedDialogProperty();

    public FullyCustomizedDialogProperty() {
        super(LiveBoardsUpsertState.class, "fullyCustomizedDialogChecked", "getFullyCustomizedDialogChecked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LiveBoardsUpsertState) obj).fullyCustomizedDialogChecked;
    }
}
