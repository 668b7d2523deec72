/*
 * Mutable active sheet state that holds a variant number and a sheet handle.
 */
package app.ui;

public final class FullSheetState extends ActiveSheetState {
    public int variant;
    public SheetHandle handle;
}
