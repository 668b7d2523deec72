/*
 * Prepares a combine effect for a magic slot and reports, through a callback, either an error or
 * the directory that holds the algorithm cache. execute checks the editor and the effect resource,
 * strips some animations from the slot, and derives a cache directory for the source. It writes
 * that directory's path into the effect segment's extra and then, on the main thread, either
 * reports a cache hit or registers a message listener. The fields listener, effectListener and
 * timer hold this pending work, so cancel and reset can notify the caller and tear it down.
 */
package app.ui

import android.text.TextUtils
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentImageVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.google.gson.n
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import java.io.File
import java.util.ArrayList

public class CombineEffectTask3 : Task7<CombineEffectInput, TaskSuccess> {
    var listener: CombineEffectTask2<TaskSuccess>? = null

    var effectListener: CombineEffectListener? = null

    var timer: PthreadTimer? = null

    /**
     * Each instance takes the next value of the shared counter, so the first task created gets 1;
     * the id tags every log line.
     */
    val taskId = ++battleStarted

    var startTimeMillis = 0L

    override fun execute(input: CombineEffectInput, callback: CombineEffectTask2<TaskSuccess>) {
        startTimeMillis = System.currentTimeMillis()
        TaskLog.log(this, "[$taskId] execute: isRetry=${input.isRetry}, magicResourceId=${input.magicResourceId}, input=$input")

        // A missing editor fails with code 10001 before the slot or effect is touched.
        if (input.editor == null) {
            callback.onError(TaskError(10001, "CombineEffectTask: NLEEditor is NULL"))
            return
        }

        val combineEffect = MagicSlotUtils.findAlgorithmCacheEffect(input.slot)
        // A slot without an algorithm-cache effect is not an error: success is reported with an
        // empty path and no listener is registered.
        if (combineEffect == null) {
            TaskLog.log(this, "no combine effect")
            callback.onSuccess(TaskSuccess(""))
            return
        }

        // 先判断 effect path 是否存在
        val effectClip = NLESegmentEffect.LIZLLL(
                NLEVideoEffect.LIZ(combineEffect.deepClone(true)).LIZJ()
        )
        // The resource check runs only when a segment can be derived; a missing resource, an empty
        // path, or an absent or zero-length file reports EFFECT_PATH_NOT_EXIST_ERROR and stops.
        if (effectClip != null) {
            val resource = effectClip.LIZIZ()
            val resourcePath = resource?.LIZJ()
            if (
                    resource == null ||
                    resourcePath == null ||
                    TextUtils.isEmpty(resourcePath) ||
                    !LocalFile(resourcePath).exists() ||
                    LocalFile(resourcePath).length() <= 0
            ) {
                TaskErrorReporter.report(
                    ErrorCode.EFFECT_PATH_NOT_EXIST_ERROR, this, callback, emptyMap()
                )
                return
            }
        }

        // The early returns above all happen before these extras are set and before the slot is
        // edited, so a failed check leaves both untouched.
        combineEffect.setExtra("ep_magic_resource_id", input.magicResourceId)
        combineEffect.setExtra("is_from_ep_magic", "true")

        // 记录魔法服务需要剔除的关键帧动画并且移除
        val animToRemove = ArrayList<NLEVideoAnimation>()
        for (animation in input.slot.LJJIIJ()) {
            if (NLESegmentImageVideoAnimation.LJI(animation.LIZIZ()) != null) {
                animToRemove.add(animation)
            }
        }
        for (animation in animToRemove) {
            input.slot.LJJIJIL(animation)
        }

        val extra = n()

        // Falls back to an empty path when the slot yields no video segment or resource.
        val originPath = (NLESegmentVideo.LJJIIZ(input.slot.LJIJJLI())
            ?.LJFF()
            ?.LIZJ()) ?: ""

        val originModifyStamp = LocalFile(originPath).lastModified()

        // Editing the source file or changing the resource yields a new directory; for example,
        // path /a.mp4, stamp 1700 and id 42 give the key /a.mp4170042.
        val key = "${originPath}${originModifyStamp}${input.magicResourceId}"

        // A retry appends _retry to the hash, which keeps its results apart from the first
        // attempt's directory.
        val filterId = if (input.isRetry) "${key.hash()}_retry" else key.hash()

        val algorithmCacheDirPath = input.cacheRoot + File.separator + filterId + File.separator

        // The && short-circuits, so mkdirs runs only when the directory is absent.
        LocalFile(algorithmCacheDirPath).apply { !this.exists() && this.mkdirs() }

        extra.LJJII("editing_effect_algorithm_cache_url", algorithmCacheDirPath)
        extra.LJJI(input.canDisplay, "editing_effect_can_display")

        val logicalEffectSegment = NLESegmentEffect.LIZLLL(
                combineEffect.LIZJ())
        logicalEffectSegment?.LJIIIIZZ(extra.toString())
        logicalEffectSegment?.LJ()?.LJIIJJI(EffectLevel.AMAZING)

        val waitTime = 0L
        // Even with a zero wait the block is posted, so the cache check and listener registration
        // always run on the main thread after execute has returned.
        MainThreadExecutor7.postDelayed(waitTime) {
            // a non-empty cache directory means the algorithm result can be reused
            if (algorithmCacheDirPath.isNonEmptyDirectory()) {
                TaskLog.log(this, "[$taskId] algorithm cache hit, elapsed=${getElapsedMillis()}, origin=$originPath")
                callback.onSuccess(TaskSuccess(algorithmCacheDirPath))
                return@postDelayed
            }
            // The callback and the listener are kept in fields so that cancel can notify the
            // caller and reset can unregister the listener.
            listener = callback
            val messageListener = CombineEffectListener(this, callback, algorithmCacheDirPath, originPath, input)
            effectListener = messageListener
            MessageCenter.addListener(messageListener)
        }
    }

    fun getElapsedMillis(): Long {
        // Returns 0 until execute has recorded a start time.
        return if (startTimeMillis <= 0) 0L else System.currentTimeMillis() - startTimeMillis
    }

    /**
     * Unregisters the message listener, drops the stored callback and cancels the timer if one is
     * set.
     */
    fun reset() {
        TaskLog.log(this, "[$taskId] reset: effectMessageListener=${effectListener?.hashCode()}, timer=${timer?.hashCode()}")
        MessageCenter.removeListener(effectListener)
        effectListener = null
        listener = null
        timer?.cancel()
        timer = null
    }

    override fun cancel() {
        TaskLog.log(this, "[$taskId] cancel called, listener=${listener?.hashCode()}, effectMessageListener=${effectListener?.hashCode()}")

        // This must come before reset, which nulls listener; if the posted block has not yet
        // stored the callback, no onCancel is sent.
        listener?.onCancel()
        reset()
    }

    companion object {
        @JvmField
        var battleStarted: Long = 0

        @JvmStatic
        fun String.isNonEmptyDirectory(): Boolean {
            val file = LocalFile(this)

            if (!file.exists()) {
                return false
            }
            if (!file.isDirectory) {
                return false
            }
            val files = file.listFiles()
            return files != null && files.isNotEmpty()
        }
    }

}
