/*
 * Each onChanged call issues its own main-thread post with zero delay and does no other work.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

/**
 * NLE 模型变化监听器：模型发生变化时，在主线程中调用 callback。
 */
class ModelChangeListener2(
    val callback: () -> Unit
) : NLEEditorListener() {

    override fun onChanged() {
        MainThreadRunner.postToMain(0L) { callback() }
    }
}
