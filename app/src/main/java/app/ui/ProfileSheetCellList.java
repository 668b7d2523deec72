/*
 * A WritableValueHolder fixed to CoHostOperationCellUiData values that adds no members of its own.
 */
package app.ui;

public final class ProfileSheetCellList extends WritableValueHolder<CoHostOperationCellUiData> {
}
