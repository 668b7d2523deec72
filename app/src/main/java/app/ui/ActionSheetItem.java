/*
 * Abstract BaseSheetItem subtype with no members of its own, which both SheetHeaderItem and
 * SheetActionItem extend.
 */
package app.ui;

public abstract class ActionSheetItem extends BaseSheetItem {
}
