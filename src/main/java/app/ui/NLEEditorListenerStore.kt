/*
 * Groups editor listeners: a mutable list of consumers plus one replaceable editor listener and
 * one branch listener, both null by default.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEBranchListener
import com.bytedance.ies.nle.editor_jni.NLEEditorListener

data class NLEEditorListenerStore(
    val consumers: MutableList<NLEEditorListener> = mutableListOf(),
    var listener: NLEEditorListener? = null,
    var branchListener: NLEBranchListener? = null
) {
}
