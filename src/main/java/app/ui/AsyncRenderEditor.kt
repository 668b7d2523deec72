/*
 * Intercepts the base editor's commit (LIZJ) using state held by the owning NleVideoEditor, and
 * reroutes listener registration. In order, a commit is passed straight through when pendingFlagJ
 * is set. It is reported as done without committing during a gated seek. Otherwise it updates the
 * async-render media config, runs the model check, rethrows a stored error, reapplies the canvas
 * size for "cutsame", commits, and records the elapsed time.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEBranchListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI

/**
 * NLEEditor subclass that applies the async-render flag and render-time accounting
 * around [LIZJ].
 *
 * - [LIZJ]: skips the commit while the heavy-mode gate is on and seekInProgress is set.
 * - Delegate methods: when an editorHelper is set, listener changes go to it instead
 *   of the bridge and the base editor.
 */
class AsyncRenderEditor(val editor: NleVideoEditor) : NLEEditor() {

    override fun LIZJ(): Boolean {
        // When pendingFlagJ is set, commit directly.
        if (editor.pendingFlagJ) {
            return super.LIZJ()
        }

        // Skip the commit while the heavy-mode gate is on and a seek is in progress.
        if (HeavyModeGate.isSettingOn() && editor.seekInProgress) {
            // Reports success although the base editor is never asked to commit.
            return true
        }

        // Async render: apply global config + model flag + error check before commit.
        run {
            SettingsManager.LIZLLL()
            val abConfigOn = SettingsManager.LIZ("template_async_render_anr_fix_switch", false)
            // When the switch is off the media config is left as it was.
            if (abConfigOn) {
                val nlew = editor.nleWrapper
                val config = nlew.mediaConfig
                // Sets true only when the global config is initialized and the main track's
                // "async_render" extra equals "async_render"; a missing main track gives false.
                NLEMediaJniJNI.NLEMediaConfig_enableResourceAsyncRender_set(
                    config.LIZ, config, EditorGlobalConfig.initialized && editor.model.mainTrack?.getExtra("async_render") == "async_render"
                )
            }
            val builder = StringBuilderUtils.obtain()
                .append("ASYNC_RENDER: NLE commit setNLEAsyncRenderFlag NLEMediaAbConfig enableResourceAsyncRender=")
            val config = editor.nleWrapper.mediaConfig
            StringBuilderUtils.release(
                builder.append(NLEMediaJniJNI.NLEMediaConfig_enableResourceAsyncRender_get(config.LIZ, config))
                    .append(", NLEGlobalConfig enableResourceAsyncRender=").append(EditorGlobalConfig.initialized)
                    .append(", NLEModel enableAsyncRender=")
                    .append(editor.model.mainTrack?.getExtra("async_render") == "async_render")
            )
            // The model check runs only while enabledFlag is false.
            if (!editor.enabledFlag) {
                EditorGlobalConfig.modelCheckListener?.invoke(editor.model)
            }
            val err = editor.lastError
            // Throwing here means the base commit below never runs for that call.
            if (err != null) throw err

            val business = editor.model.mainTrack?.getExtra("business")
            // Both dimensions must be positive; for example (0, 1920) skips the reset.
            if (business == "cutsame" && editor.canvasSize.first > 0 && editor.canvasSize.second > 0) {
                editor.setCanvasSize(editor.canvasSize.first, editor.canvasSize.second)
            }

            // Render-time accounting.
            val startMs = System.currentTimeMillis()
            val result = kotlin.run { super.LIZJ() }
            if (editor.statisticsEnabled) {
                val renderHold: Long
                val s: Long
                // Example: startMs 1000 and commit ending at 1030 gives s 30; with renderTimeCost
                // 10 the recorded diff is 20, with -1 the else branch records 30.
                if (editor.renderTimeCost >= 0L) {
                    s = System.currentTimeMillis() - startMs
                    renderHold = editor.renderTimeCost // capture before reset
                } else {
                    s = System.currentTimeMillis()
                    renderHold = startMs
                }
                val diffDuration = s - renderHold
                // Reset so the next commit measures plain elapsed time unless renderTimeCost is
                // set again.
                editor.renderTimeCost = -1L
                NleVideoEditor.bumpDurationCount(editor.diffDurations, editor.diffCounts, diffDuration)
            }
            return result
        }
    }

    override fun LJIILIIL(listener: NLEBranchListener) {
        val hr = editor.editorHelper
        // With a helper present, neither the bridge nor the base editor receives this listener.
        if (hr != null) hr.mutableState.branchListener = listener
        else { editor.bridge.branchListener = listener; super.LJIILIIL(listener) }
    }

    override fun addConsumer(listener: NLEEditorListener) {
        val hr = editor.editorHelper
        // Falls back to the bridge and the base editor when there is no helper or the helper
        // declines the listener.
        if (hr == null || !hr.addListener(listener)) {
            editor.bridge.consumers.add(listener); super.addConsumer(listener)
        }
    }

    override fun removeConsumer(listener: NLEEditorListener) {
        val hr = editor.editorHelper
        // Mirrors addConsumer: the bridge and base editor are updated only when the helper is
        // absent or returns false.
        if (hr == null || !hr.removeListener(listener)) {
            editor.bridge.consumers.remove(listener); super.removeConsumer(listener)
        }
    }

    override fun setListener(listener: NLEEditorListener) {
        val hr = editor.editorHelper
        if (hr != null) hr.mutableState.listener = listener
        else { editor.bridge.listener = listener; super.setListener(listener) }
    }
}
