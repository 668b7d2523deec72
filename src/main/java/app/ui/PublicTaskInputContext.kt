/*
 * Bundles an optional NLE editor and editor session, both null by default.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor

data class PublicTaskInputContext(val nleEditor: NLEEditor? = null, val nleSession: EditorSession2? = null)
