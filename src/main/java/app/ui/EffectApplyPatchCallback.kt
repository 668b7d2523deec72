/*
 * Receives the outcome of applying an effect patch and reports it under one event name, with level
 * 1 for failure and 0 for success. A failure retries once through ls.retryApply when retries are
 * enabled and lastApplyResult is true; otherwise it refreshes the editor icons. On success, the
 * visible work is posted to the main thread as ApplyEffectAction2.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEApplyPatchCallback
import com.bytedance.ies.nle.editor_jni.NLEModel
import org.json.JSONObject

/**
 * 特效 patch 的应用结果回调：上报结果，失败时按需重试一次。
 */
class EffectApplyPatchCallback(
    val ls: LiveRecorder2,
    val orderId: String,
    val position: Int,
    val startTimeMillis: Long,
    val autoPlay: Boolean,
    val effectName: String,
) : INLEApplyPatchCallback() {

    override fun onError(p0: NLEModel?, p1: String?) {
        // A null p1 is reported as an empty string.
        EffectRecommendLogger.reportResult(orderId, p1 ?: "", position, 1, null)
        val jsonSource = JSONObject()
        jsonSource.put("effect_id", orderId)
        EventLogger5.logWithLevel("edit_recommend_effect_apply_info", 1, jsonSource)
        // retryEnabled is cleared before retrying, so a second failure skips this branch and only
        // refreshes the editor.
        if (ls.retryEnabled && ls.lastApplyResult == true) {
            // 只重试一次
            ls.retryEnabled = false
            ls.retryApply(orderId, position, effectName, autoPlay)
            return
        }
        val st = ls.editPreviewApi94().getEditorLiveData().value
        if (st != null) {
            val editor = EditorResolver.resolve(st)?.editor
            if (editor != null) {
                EditorRefresher.fixEditor(editor, useTintColorForIcon = true, useForegroundForIcon = true)
            }
        }
    }

    override fun onProgress(p0: NLEModel?, p1: Float) {}

    override fun onSuccess(p0: NLEModel?) {
        // Clearing lastApplyResult here means a later failure will not retry unless it is set true
        // again.
        ls.lastApplyResult = false
        MainHandlerUtils.runOnMainThread(ApplyEffectAction2(ls, position, orderId, autoPlay))
        // The duration is now minus start in ms: a start of 1000 and a now of 1350 give 350. The
        // JSON event below reads the clock again.
        EffectRecommendLogger.reportResult(
            orderId, "", position, 0, (System.currentTimeMillis() - startTimeMillis).toInt()
        )
        val json = JSONObject().apply {
            put("effect_id", orderId)
            put("durationMs", (System.currentTimeMillis() - startTimeMillis).toInt())
        }
        EventLogger5.logWithLevel("edit_recommend_effect_apply_info", 0, json)
    }
}
