/*
 * Save callback that clears the work held by the request's editor with a false flag, and does
 * nothing when no editor is attached.
 */
package app.ui;

public final class ClearSaveWorkHandler implements EditPageCallback {
    @Override
    public void saveWork(SaveRequest2 request) {
        EditorContext2 editor = request.nleEditor;
        if (editor != null) {
            EditorUtils.clearWork(editor, false);
        }
    }
}
