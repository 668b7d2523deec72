/*
 * Keeps a saved listener store in step with add and remove calls: a listener the skip predicate
 * matches returns false and leaves the store's consumers unchanged.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

class ListenerRegistry8(
    @JvmField val state: NLEEditorListenerStore,
    @JvmField val shouldSkip: (NLEEditorListener?) -> Boolean,
) {
    fun addListener(l: NLEEditorListener?): Boolean {
        return if (shouldSkip(l)) false
        else {
            state.consumers.add(l)
            true
        }
    }

    fun removeListener(l: NLEEditorListener?): Boolean {
        return if (shouldSkip(l)) false
        else {
            state.consumers.remove(l)
            true
        }
    }
}
