package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

/**
 * Keeps the canvas size and the slot handlers in step with the editor model.
 */
class EditorChangeListener(val view: CanvasViewModel) : NLEEditorListener() {
    override fun onChanged() {
        // With no editor there is nothing to sync.
        val editor = view.editorRef ?: return

        // Recompute the canvas when the ratio changed or no canvas exists yet
        if (editor.getModel().canvasRatio != view.currentState.canvasRatio ||
            view.currentState.canvasBitmap == null) {
            view.updateCanvasRatio(view.currentState.containerViewSize)
        }

        val slotHandlers = view.listHolder.slotHandlers

        // Every slot handler gets the current model after each change.
        for (handler in slotHandlers) {
            handler.onModelChanged(view.editorRef?.getModel())
        }
    }

}
