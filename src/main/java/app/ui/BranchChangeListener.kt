/*
 * Forwards each branch change from the editor model to the presenter as a BranchViewStateEvent.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEBranchListener

internal class BranchChangeListener(private val editor: EditorPresenter) : NLEBranchListener() {
    override fun onChanged() {
        editor.sendEvent(BranchViewStateEvent(editor))
    }
}
