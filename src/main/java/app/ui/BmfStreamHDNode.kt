/*
 * Applies a BMF stream-HD filter to texture-backed frames on the video capture handler thread,
 * then passes the result or the untouched frame on with deliverFrame. bindServices must run first:
 * it looks up the handler, buffer pool and event service, reads the settings for the live mode and
 * posts filter creation. For each frame, onData either skips the node or retains the frame and
 * posts processFrame. processFrame picks sizes from bundle keys, builds the texture matrix, runs
 * the filter and delivers. setVideoStreamHDEnabled and release reach the filter only through posts
 * to the same thread.
 */
package app.ui

import android.graphics.Matrix
import android.opengl.GLES20
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.filter.bmf.BmfVideoStreamHDFilterImpl

import org.json.JSONObject

/**
 * The liveMode given at construction picks the game or normal settings in bindServices and the
 * size rule in processFrame.
 */
class BmfStreamHDNode(
    val session: SessionContext2,
    var config: LiveStreamCore?,
    val liveMode: LiveMode2
) : BaseMixManager() {

    var workHandler: Handler? = null
    var streamHDFilter: BmfVideoStreamHDFilterImpl? = null
    var outputBuffer: ByteFrameBuffer? = null

    var bufferPool: BufferPool? = null
    var eventService: EventService? = null
    var renderCostManager: RenderCostManager? = null

    /**
     * Starts false. When true, a disabled stream HD or a skip request sizes the output to
     * key_encode instead of key_effect.
     */
    var useEncodeSize = false
    /**
     * Fixed at true, so shouldSkipCrop reduces to the bundle's skip_crop_and_scale flag.
     */
    val streamHDSkipCrop = true
    /**
     * Written by bindServices and setVideoStreamHDEnabled, and read by onData and processFrame
     * when they choose a path and a size.
     */
    var enableVideoStreamHD = true

    val flipMatrixHolder = FlipMatrixCache()

    override fun getNodeName(): String = "BmfStreamHDNode_$nodeId"

    /**
     * Game mode takes the game parameters, adaptive flag and enable flag, and other modes take the
     * normal ones. Any exception in the try block is reported and stops setup before the filter is
     * posted. That includes a null config at the liveType check.
     */
    fun bindServices() {
        workHandler = session.services.getService(RenderThreadHolder::class.java)?.getVideoCaptureHandler()
        bufferPool = session.services.getService(BufferPool::class.java)
        session.services.getService(VideoFramePool2::class.java)
        eventService = session.services.getService(EventService::class.java)
        renderCostManager = config?.audioConfig

        try {
            val pushBase = session.core.mPushBase
            val streamHDParam: JSONObject?
            var useAdaptiveBr: Boolean
            if (liveMode == LiveMode2.GAME_LIVE) {
                streamHDParam = pushBase.gameVideoStreamHDParams
                useAdaptiveBr = pushBase.isEnableGameStreamHDAdaptive()
                enableVideoStreamHD = pushBase.enableGameVideoStreamHD()
            } else {
                streamHDParam = pushBase.videoStreamHDParams
                useAdaptiveBr = pushBase.isEnableStreamHDAdaptive()
                if (config!!.liveType != LiveMode2.NORMAL_LIVE) {
                    // When config's liveType is not NORMAL_LIVE, adaptive bitrate also needs
                    // linkmic streaming to be enabled.
                    useAdaptiveBr = useAdaptiveBr and session.core.mPushBase.isLinkmicStreamEnable()
                }
                enableVideoStreamHD = pushBase.enableVideoStreamHD()
            }

            config?.updateDenoiseFeatures(
                -1,
                -1,
                false,
                useAdaptiveBr
            )

            AVLog.logKibana(
                Log.INFO,
                "BmfStreamHDNode",
                "videoStreamHDParams:$streamHDParam",
                null
            )

            // This adapter, which wraps the node, is passed to the filter constructor below.
            val adapter = PushModeAdapter2(this)
            val context = session.environment.context
            if (context != null) {
                workHandler?.let { handler ->
                    // The filter is created on the work thread
                    ViewUtils5.postRunnable(handler) {
                        // The filter is created once, and later runs keep it. Without a context or
                        // handler nothing is posted, streamHDFilter stays null, and processFrame
                        // forwards frames unfiltered.
                        if (streamHDFilter == null) {
                            streamHDFilter = BmfVideoStreamHDFilterImpl(context, streamHDParam, adapter)
                            streamHDFilter!!.setHandler(workHandler)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ViewUtils5.reportException(e)
        }
    }

    /**
     * The filter is released on the work thread that owns it, while the other references are
     * cleared at once on the caller's thread.
     */
    override fun release() {
        workHandler?.let { handler ->
            ViewUtils5.postRunnable(handler) {
                streamHDFilter?.release()
                streamHDFilter = null
            }
        }
        config = null
        workHandler = null
        bufferPool = null
        eventService = null
        renderCostManager = null
        outputBuffer = null
    }

    /**
     * checkState runs only on the paths that return true.
     */
    fun shouldSkipCrop(bundle: Bundle): Boolean {
        if (!streamHDSkipCrop) {
            session.core.checkState()
            return true
        }
        if (bundle.getBoolean("skip_crop_and_scale", false)) {
            session.core.checkState()
            return true
        }
        return false
    }

    /**
     * The flag changes at once for sizing decisions. The filter's own switch is applied later on
     * the work thread.
     */
    fun setVideoStreamHDEnabled(mask: Int, enable: Boolean) {
        AVLog.logKibana(
            Log.ERROR, "BmfStreamHDNode",
            "enableVideoStreamHD enable:$enable mask:$mask mVideoStreamHDFilter:$streamHDFilter", null
        )
        enableVideoStreamHD = enable
        workHandler?.let { handler ->
            ViewUtils5.postRunnable(handler) {
                streamHDFilter?.setStreamHDEnable(mask, enable)
            }
        }
    }

    fun processFrame(frame: VideoFrame, bundle: Bundle) {
        if (session.core.isCostTrackingEnabled()) {
            // Stamps the start of this node's work for cost tracking.
            renderCostManager?.lastNodeTimestamp = System.currentTimeMillis()
        }

        var outputFrame = frame
        val bufferType = frame.buffer
        if (bufferType is TextureBuffer) {
            var outputWidth = frame.rotatedWidth
            var outputHeight = frame.rotatedHeight
            val currentConfig = config
            // With a bypass pipeline, game mode always uses key_encode. Other modes use key_encode
            // only when useEncodeSize is set and stream HD is off or the crop is skipped, and
            // key_effect otherwise. For example, useEncodeSize true, stream HD on and no skip
            // gives key_effect. Without a bypass pipeline, the rotated frame size stays.
            if (currentConfig != null && currentConfig.isBypassPipeline()) {
                if (liveMode != LiveMode2.GAME_LIVE) {
                    val skipCrop = shouldSkipCrop(bundle)
                    if (useEncodeSize && (!enableVideoStreamHD || skipCrop)) {
                        outputWidth = bundle.getInt("key_encode_width", outputWidth)
                        outputHeight = bundle.getInt("key_encode_height", outputHeight)
                    } else {
                        outputWidth = bundle.getInt("key_effect_width", outputWidth)
                        outputHeight = bundle.getInt("key_effect_height", outputHeight)
                    }
                } else {
                    outputWidth = bundle.getInt("key_encode_width", outputWidth)
                    outputHeight = bundle.getInt("key_encode_height", outputHeight)
                }
            }

            outputBuffer = bufferPool?.obtainBuffer(outputWidth, outputHeight, "BmfStreamHD_$nodeId")
            outputBuffer?.let { buffer ->
                val outputTextureId = buffer.textureId
                // Delivery happens inside this block, so a -1 texture id ends the call without
                // forwarding the frame.
                if (outputTextureId == -1) return@let

                // With color correction on, the output buffer's transform is reset to identity
                // before rendering.
                if (session.core.mPushBase.isEnableColorCorrection) {
                    outputBuffer?.setTransformMatrix(Matrix())
                }

                val mvMatrix: FloatArray
                val matrixSource = frame.buffer
                if (matrixSource is TextureBuffer) {
                    val clonedBuffer = matrixSource as TextureBuffer
                    val inputTextureId = clonedBuffer.textureId
                    val isOes = clonedBuffer.type === TextureType.OES
                    val currentConfig2 = config
                    if (currentConfig2 != null && currentConfig2.isBypassPipeline()) {
                        // Cloned so the flip and crop below leave the source buffer's matrix
                        // unchanged.
                        mvMatrix = clonedBuffer.transformMatrixArray.clone()
                        if (bundle.getBoolean("flip_in_crop_and_scale", false)) {
                            val flippedMatrix = FloatArray(16)
                            android.opengl.Matrix.multiplyMM(flippedMatrix, 0, mvMatrix, 0, FlipMatrices.VERTICAL_FLIP, 0)
                            flippedMatrix.copyInto(mvMatrix)
                        }

                        val frameBuffer = frame.buffer
                        if (frameBuffer is ByteFrameBuffer) {
                            val currentConfig3 = config
                            // The UV-range crop replaces applyCrop only when the core enables it
                            // and the capture session is active. Every other case falls back to
                            // applyCrop.
                            if (currentConfig3 != null && currentConfig3.sdkContext.core.isUVRangeCropEnabled() && currentConfig3.isCaptureSessionActive()) {
                                val byteBuf = frame.buffer as ByteFrameBuffer
                                val uvRange = byteBuf.mUVRange
                                // The UV extent becomes the scale factor. The translation is
                                // applied in the scaled space, so it starts the window at the range
                                // minimum. For example, with uMin 0.1 and uMax 0.9, scaleX is 0.8
                                // and the shift is 0.1 / 0.8 = 0.125, which is 0.1 in texture units.
                                val scaleX = uvRange.uMax - uvRange.uMin
                                val scaleY = uvRange.vMax - uvRange.vMin
                                android.opengl.Matrix.scaleM(mvMatrix, 0, scaleX, scaleY, 1.0f)
                                android.opengl.Matrix.translateM(
                                    mvMatrix, 0,
                                    uvRange.uMin / scaleX,
                                    uvRange.vMin / scaleY,
                                    0.0f
                                )
                            } else {
                                MatrixUtils.applyCrop(
                                    frame.rotatedWidth, frame.rotatedHeight,
                                    outputWidth, outputHeight, mvMatrix
                                )
                            }
                        } else {
                            MatrixUtils.applyCrop(
                                frame.rotatedWidth, frame.rotatedHeight,
                                outputWidth, outputHeight, mvMatrix
                            )
                        }
                    } else if (bundle.getBoolean("flip_in_crop_and_scale", false)) {
                        flipMatrixHolder.updateFlipMatrix(
                            frame.rotation, clonedBuffer.transformMatrix
                        )
                        mvMatrix = flipMatrixHolder.matrix
                    } else {
                        mvMatrix = GlMatrixUtils.toGlMatrix(clonedBuffer.transformMatrix)
                    }

                    // The filter writes its output id into this one-slot array. Success needs a
                    // zero return and an id still equal to the pooled texture.
                    val outId = intArrayOf(0)
                    outId[0] = outputTextureId
                    var success = false

                    val streamHDFilter = streamHDFilter
                    if (streamHDFilter != null && streamHDFilter.process(
                            inputTextureId, isOes, outputWidth, outputHeight, mvMatrix, outId
                        ) == 0 && outId[0] == outputTextureId
                    ) {
                        success = true
                        eventService?.onEvent(5, frame.buffer.captureMs)
                        val cost = renderCostManager
                        if (session.core.isCostTrackingEnabled() && cost != null) {
                            frame.buffer.captureMs
                            cost.recordCost(cost.secondBmfCost, null)
                        }
                        // Blocks until the filter's GL commands finish, so the texture is complete
                        // before it is wrapped and passed on.
                        GLES20.glFinish()

                        val output = outputBuffer
                        if (output != null) {
                            // Wraps the pooled texture in a new frame built from the input frame.
                            val copiedFrame = FrameCopier.createFrame(output, frame, null)
                            outputFrame = copiedFrame
                            val orientation = bundle.getBoolean("flip_after_copr_and_scale", false)
                            if (orientation) {
                                val currentConfig4 = config
                                if (currentConfig4 != null && currentConfig4.isBypassPipeline()) {
                                    (copiedFrame.buffer as? TextureBuffer)?.setTransformMatrixArray(FlipMatrices.VERTICAL_FLIP)
                                } else {
                                    // Maps y to 1 - y around the centre, so 0.25 becomes 0.75.
                                    val flipMatrix = Matrix()
                                    flipMatrix.preTranslate(0.5f, 0.5f)
                                    flipMatrix.preScale(1.0f, -1.0f)
                                    flipMatrix.preTranslate(-0.5f, -0.5f)
                                    (copiedFrame.buffer as? TextureBuffer)?.setTransformMatrix(flipMatrix)
                                }
                            }
                        }
                    }
                    // Downstream stages read this flag. It is false when the filter is missing,
                    // returns non-zero or swaps the output id.
                    bundle.putBoolean("bmf_stream_hd_result", success)
                }

                // Events move to the new frame only when a copy was made.
                if (outputFrame != frame) {
                    FrameEventUtils.copyEvents(outputFrame, frame.events, null)
                }
                // Uses the same rule as the output size, but without the bypass check, and gives 0
                // when the keys are absent.
                if (liveMode != LiveMode2.GAME_LIVE) {
                    val skipCrop = shouldSkipCrop(bundle)
                    if (useEncodeSize && (!enableVideoStreamHD || skipCrop)) {
                        outputFrame.finalWidth = bundle.getInt("key_encode_width", 0)
                        outputFrame.finalHeight = bundle.getInt("key_encode_height", 0)
                    } else {
                        outputFrame.finalWidth = bundle.getInt("key_effect_width", 0)
                        outputFrame.finalHeight = bundle.getInt("key_effect_height", 0)
                    }
                } else {
                    outputFrame.finalWidth = bundle.getInt("key_encode_width", 0)
                    outputFrame.finalHeight = bundle.getInt("key_encode_height", 0)
                }
                deliverFrame(outputFrame, bundle)
            }
        } else {
            "Unsupported buffer type: ${bufferType?.javaClass?.simpleName}"
        }

        val releaseSource = frame.buffer
        if (releaseSource is TextureBuffer) {
            // Returns the buffer to the pool after delivery, under the tag it was obtained with.
            outputBuffer?.release("BmfStreamHD_$nodeId")
            outputBuffer = null
        } else {
            "Unsupported buffer type: ${releaseSource?.javaClass?.simpleName}"
        }
    }

    /**
     * With color correction on, the filter is told whether the crop is skipped. The node then runs
     * when useEncodeSize is set or stream HD is on with no skip. For example, useEncodeSize false,
     * enabled true and skip true skips the node. With color correction off, any skip request skips
     * the node.
     */
    override fun onData(frame: VideoFrame, bundle: Bundle) {
        session.core.checkState()

        if (session.core.mPushBase.isEnableColorCorrection) {
            val skipCrop = shouldSkipCrop(bundle)
            streamHDFilter?.canSkipNode(skipCrop)
            if (useEncodeSize || enableVideoStreamHD && !skipCrop) {
            } else {
                // A skipped frame is forwarded at once with the result flag set to false.
                bundle.putBoolean("bmf_stream_hd_result", false)
                deliverFrame(frame, bundle)
                return
            }
        } else {
            if (shouldSkipCrop(bundle)) {
                bundle.putBoolean("bmf_stream_hd_result", false)
                deliverFrame(frame, bundle)
                return
            }
        }

        // Retained so the frame survives until the posted task runs. The finally block balances
        // the retain even if processFrame throws. Without a handler, the frame is released and not
        // forwarded.
        frame.retain("BmfStreamHD_$nodeId")
        val handler = workHandler
        if (handler != null) {
            ViewUtils5.postRunnable(handler) {
                try {
                    processFrame(frame, bundle)
                } finally {
                    frame.release("BmfStreamHD_$nodeId")
                }
            }
        } else {
            frame.release("BmfStreamHD_$nodeId")
        }
    }
}
