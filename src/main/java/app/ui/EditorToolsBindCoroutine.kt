/*
 * Waits until the adapter's scene is at least resumed, then posts a runnable to the bound row's
 * item view, all inside a trace section.
 */
package app.ui

import Y.RunnableLambda106
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene

suspend fun editorToolsBindCoroutine(adapter: EoyTabAdapter, holder: RecyclerView.ViewHolder) {
    TraceLogger.begin("EditorToolsIconsAdapter@aec9.onBindData\$1")
    val scene: Scene = adapter.scene
    // withStateAtLeast suspends until the scene lifecycle reaches RESUMED, and runs the block at
    // once if it is already there.
    scene.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
        HandlerHook.viewPost(holder.itemView, RunnableLambda106(holder, 81))
    }
    TraceLogger.end("EditorToolsIconsAdapter@aec9.onBindData\$1")
}
