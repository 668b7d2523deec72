/*
 * A singleton sheet-state marker: when a sheet closes with it, the dismiss listener starts the
 * remix collector coroutine.
 */
package app.ui;

public final class OpenEditorAction extends DefaultSheetState {
    public static final OpenEditorAction INSTANCE = new OpenEditorAction();
}
