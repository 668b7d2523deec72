/*
 * Forwards every editor change notification to the callback, posted to the main thread with zero
 * delay.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

class ChangeNotifyListener(private val callback: () -> Unit) : NLEEditorListener() {
    override fun onChanged() {
        MainThreadRunner.postOnMainThread(0L, action = callback)
    }
}
