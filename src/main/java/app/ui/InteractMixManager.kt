/*
 * Gathers video frames from one or more streams and mixes them through mixNode into mixConfig on
 * the mix handler thread. onData retains each incoming frame and posts the rest of the work to
 * mixContext.handler. The posted task then drops the frame, replaces a cached one or stores it in
 * frameMap, keyed by stream id, and decides through renderEnabled whether renderRunnable runs at
 * once. renderEnabled marks a render as due, and while it is set, new frames are released unseen.
 * In the shown code renderRunnable runs only from that posted task, so frameMap, renderEnabled and
 * singleView are changed on the handler thread.
 */
package app.ui

import android.os.Bundle
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class InteractMixManager(val mixContext: MixContext) : BaseMixManager() {
    override val tag: String
        get() = "InteractMixManager_$mixId"
    var mixConfig: SurfaceRenderTarget? = null
    var queueLimit = 20
    var extraNode: ExtraEffectNode? = null
    var pendingFlush = false
    val mixNode = MixNode(mixContext.handler, mixContext.layoutSource)
    var layoutItems: List<LayoutItem2>? = null
    /**
     * Holds at most one retained frame per stream id, and each stored frame is released when it is
     * replaced, swapped out or dropped because no mixer exists.
     */
    val frameMap = ConcurrentHashMap<String, VideoFrame>()
    var mixParams: EffectMixParams? = null
    val frameStatics = VideoFrameStatics(2000)
    var renderEnabled: Boolean = false
    var singleView = false
    /**
     * Every exit path clears renderEnabled, so the posted task in onData accepts new frames again
     * once a render attempt ends.
     */
    val renderRunnable: Runnable by lazy {
        Runnable {
            if (ViewUtils.isEnabled()) {
                markRunStart()
            }
            val mixer = mixer()
            // Without a mixer, nothing can be drawn, so every cached frame is released and the map
            // is emptied.
            if (mixer == null) {
                for (frame in frameMap.values) {
                    frame.release(CachePoolGuard.R.mix_layout_release)
                }
                frameMap.clear()
                renderEnabled = false
                return@Runnable
            }
            val primaryFrame = findFrameByLayoutPriority() ?: run {
                renderEnabled = false
                return@Runnable
            }
            layoutItems?.let {
                // applyExtraEffect may hand back a different frame, which is released at the end
                // of this block, while primaryFrame is released once, after the block.
                val frame = applyExtraEffect(primaryFrame)
                val mixParam = mixParams
                if (renderEnabled && mixParam != null && frame != null) {
                    renderEnabled = false
                    val target = mixConfig
                    if (target != null) {
                        mixNode.mixInternal(mixParam, target, frame, CachePoolGuard.StageWithCategory.stage("mix_inner_render"))
                    }
                }
                // Identity comparison keeps primaryFrame from being released twice when no effect
                // copy was made.
                if (frame !== primaryFrame) {
                    frame?.release(CachePoolGuard.R.mix_internal_copy)
                }
            }
            renderEnabled = false
            primaryFrame.release(CachePoolGuard.R.mix_internal_backup)
            if (ViewUtils.isEnabled()) {
                markTime("mix_time")
            }
        }
    }

    val frameListener = object : StaticsListener {
        override fun onVideoFrame(
            stream: String,
            frameRate: Double,
            processRate: Double,
            dimension: String
        ) {
            CaptureInfoPanel.getInstance().onMixFrame(stream, frameRate, processRate)
        }
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun onData(frame: VideoFrame, extra: Bundle) {
        // OES texture frames return before the retain below, so they are never cached and need no
        // release.
        if (frame.buffer is TextureBuffer) {
            if ((frame.buffer as TextureBuffer).type == TextureType.OES) {
                return
            }
        }
        // A missing stream_id key marks the frame as belonging to the default stream, whose key is
        // mixContext.streamId or an empty string.
        val isDefaultStreamId = !extra.containsKey("stream_id")
        val streamId = if (isDefaultStreamId) {
            mixContext.streamId ?: ""
        } else {
            extra.getString("stream_id")
        }
        // The tagged retain is used when isSingleViewRender is true; either way this retain is
        // balanced by exactly one release on each path below.
        if (isSingleViewRender()) {
            frame.retain("SingleViewRender_$mixId")
        } else {
            frame.retain()
        }
        // With no handler, the retain above is undone at once.
        val handler = mixContext.handler
        if (handler != null) {
            ApiProxy.postRunnable(handler, Runnable {
                val key = streamId.orEmpty()
                markRunStart()
                // A render is still due, so this frame is dropped rather than stored.
                if (renderEnabled) {
                    frame.release(CachePoolGuard.R.single_view_drop)
                    return@Runnable
                }

                // The first frame into an empty map always triggers a render. It sets single view
                // when it came from the default stream, for example a frame with no stream_id.
                if (frameMap.size == 0) {
                    renderEnabled = true
                    singleView = isDefaultStreamId
                    frameMap[key] = frame
                } else if (isDefaultStreamId && !singleView) {
                    for (cacheFrame in frameMap.values) {
                        cacheFrame.release(CachePoolGuard.R.single_view_swap)
                    }
                    frameMap.clear()
                    singleView = true
                    frameMap[key] = frame
                } else {
                    // Reached when the map is not empty and the frame either carries a stream id
                    // or single view is already on. In single view every such frame is skipped.
                    if (singleView) {
                        frame.release(CachePoolGuard.R.single_view_skip)
                        return@Runnable
                    }

                    val cacheFrame = frameMap[key]
                    val mixer = mixer()
                    val layout = mixer?.findLayout(key)
                    // The frame is kept only when the mixer has a layout for its key with
                    // enableDraw set.
                    val draw = layout?.enableDraw == true
                    if (!draw) {
                        frame.release(CachePoolGuard.R.layout_mix_drop)
                        return@Runnable
                    }

                    // A second frame for a stream that is already cached ends the gathering round
                    // and triggers a render.
                    if (cacheFrame != null) {
                        renderEnabled = true
                    }

                    // The identity check avoids releasing a frame that is posted twice and would
                    // still be stored.
                    if (cacheFrame != null && cacheFrame !== frame) {
                        cacheFrame.release(CachePoolGuard.R.mix_layout_replace)
                    }

                    frameMap[key] = frame
                    // Without a repeat, a render starts only once queueLimit distinct streams are
                    // cached. With the default of 20 and 3 streams, rendering then waits for a
                    // stream to repeat.
                    if (!renderEnabled) {
                        val currentSize = frameMap.size
                        renderEnabled = currentSize >= queueLimit
                        if (renderEnabled) {
                            singleView = false
                        }
                    }
                }

                if (renderEnabled) {
                    renderRunnable.run()
                }
            })
        } else {
            frame.release(CachePoolGuard.R.layout_mix_drop)
        }
    }

    /**
     * True only when the new buffer pool is on, the frame pool config's enable is not true (null
     * counts as off), and both push flags are true.
     */
    fun isSingleViewRender(): Boolean {
        val renderByFrame = mixContext
            .session
            ?.setting
            ?.ttlhABSettingsConfigs
            ?.cachePoolConfig()?.videoFramePoolConfig?.enable

        val eventPhase1Enable =
            mixContext.session?.setting?.mPushBase?.enableEventDrivenPhase1() == true
                && mixContext.session?.setting?.mPushBase?.enableVideoPipelineOpt() == true

        return (mixContext.session?.setting?.enableNewVideoBufferPool() == true && renderByFrame != true && eventPhase1Enable)
    }

    companion object {

        /**
         * Returns an empty object for null params or for any mode other than EFFECT_MIX. Otherwise
         * it holds a name, a layout array with each item's toJson and the extra params.
         */
        @JvmStatic
        fun buildLayoutJson(params: EffectMixParams?): JSONObject {
            val json = JSONObject()
            if (params == null) {
                return json
            }
            val mixList = JSONArray()
            when (params.effectNode) {
                EffectMixMode.EFFECT_MIX -> {
                    json.put("name", "mix_layout_by_effect")
                    params.layoutItems?.forEach {
                        mixList.put(it.toJson())
                    }
                    json.put("layout", mixList)
                    json.put("extraParams", params.extraParams)
                }
                else -> {}
            }

            return json
        }
    }
}
