/*
 * Runs each texture-backed video frame through a BMF denoise filter on a work handler thread, then
 * passes the result or the original frame on with deliverFrame. onData either skips the node or
 * retains the frame and posts processFrame. processFrame takes a pooled output buffer, builds the
 * texture transform, calls the filter and wraps the output in a new frame. initFilter creates the
 * filter and release tears it down, both on the work thread. The outputBuffer field belongs to one
 * frame at a time: processFrame fills it at the start and clears it at the end.
 */
package app.ui

import android.content.Context
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler

import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.livestreamv2.filter.bmf.BmfVideoDenoiseFilterImpl

import org.json.JSONObject

/**
 * Node in the video pipeline. release can clear config, so each use first copies it into a local
 * and checks it for null.
 */
class BmfDenoiseNode(
    val session: SessionContext2,
    var config: LiveStreamCore?
) : BaseMixManager() {

    /**
     * Thread that creates the filter, processes frames and releases the filter. While it is null,
     * onData releases incoming frames without forwarding them, and initFilter creates nothing.
     */
    var workHandler: Handler? = null
    var denoiseFilter: BmfVideoDenoiseFilterImpl? = null
    /**
     * Pooled target for the frame being processed. It is set at the start of processFrame and
     * released and cleared at the end.
     */
    var outputBuffer: ByteFrameBuffer? = null

    var bufferPool: BufferPool? = null
    var eventService: EventService? = null
    var renderCostManager: RenderCostManager? = null

    /**
     * Fixed at true, so in onData only the skip_crop_and_scale flag sends frames around the
     * filter.
     */
    val enableVideoDenoise = true
    /**
     * Reused across frames to hold the flip-adjusted matrix when the pipeline is not bypassed.
     */
    val flipMatrixHolder = FlipMatrixCache()

    override fun getNodeName(): String = "BmfDenoiseNode_$nodeId"

    /**
     * Posts the filter release to the work thread, where the filter lives, then clears the other
     * references on the caller's thread. The posted task reads the denoiseFilter field when it
     * runs.
     */
    override fun release() {
        workHandler?.let { handler ->
            ViewUtils5.postRunnable(handler) {
                denoiseFilter?.release()
                denoiseFilter = null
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
     * Runs on the work thread through onData. The output size starts as the rotated frame size.
     * With a bypass pipeline, the bundle's key_effect size replaces it: a 720x1280 frame with
     * key_effect 540x960 renders into a 540x960 buffer.
     */
    fun processFrame(frame: VideoFrame, bundle: Bundle) {
        var outputFrame = frame
        val bufferType = frame.buffer
        if (bufferType is TextureBuffer) {
            var outputWidth = frame.rotatedWidth
            var outputHeight = frame.rotatedHeight
            val currentConfig = config
            if (currentConfig != null && currentConfig.isBypassPipeline()) {
                outputWidth = bundle.getInt("key_effect_width", outputWidth)
                outputHeight = bundle.getInt("key_effect_height", outputHeight)
            }

            // Uses the same tag as the release at the end of this method.
            outputBuffer = bufferPool?.obtainBuffer(outputWidth, outputHeight, "BmfDenoise_$nodeId")
            outputBuffer?.let { buffer ->
                val outputTextureId = buffer.textureId
                // A texture id of -1 skips the filter, and the input frame is forwarded unchanged
                // below.
                if (outputTextureId == -1) return@let

                val mvMatrix: FloatArray
                val matrixSource = frame.buffer
                if (matrixSource is TextureBuffer) {
                    val clonedBuffer = matrixSource as TextureBuffer
                    val textureId = clonedBuffer.textureId
                    val isOes = clonedBuffer.type === TextureType.OES

                    val currentConfig2 = config
                    // Bypass path. Clone the source matrix so the source buffer is not changed,
                    // optionally multiply in a vertical flip, then let applyCrop fit the rotated
                    // input into the output size.
                    if (currentConfig2 != null && currentConfig2.isBypassPipeline()) {
                        mvMatrix = clonedBuffer.transformMatrixArray.clone()
                        if (bundle.getBoolean("flip_in_crop_and_scale", false)) {
                            val flippedMatrix = FloatArray(16)
                            Matrix.multiplyMM(flippedMatrix, 0, mvMatrix, 0, FlipMatrices.VERTICAL_FLIP, 0)
                            flippedMatrix.copyInto(mvMatrix)
                        }
                        MatrixUtils.applyCrop(
                            frame.rotatedWidth,
                            frame.rotatedHeight,
                            outputWidth,
                            outputHeight,
                            mvMatrix
                        )
                    } else if (bundle.getBoolean("flip_in_crop_and_scale", false)) {
                        flipMatrixHolder.updateFlipMatrix(
                            frame.rotation,
                            clonedBuffer.transformMatrix
                        )
                        mvMatrix = flipMatrixHolder.matrix
                    } else {
                        mvMatrix = GlMatrixUtils.toGlMatrix(clonedBuffer.transformMatrix)
                    }

                    // The filter writes its output id back into this one-slot array. Success needs
                    // a zero return and an id that still matches the pooled texture.
                    val outId = intArrayOf(0)
                    outId[0] = outputTextureId
                    var success = false

                    val denoiseFilter = denoiseFilter
                    if (denoiseFilter != null && denoiseFilter.process(
                            textureId, isOes, outputWidth, outputHeight, mvMatrix, outId
                        ) == 0 && outId[0] == outputTextureId
                    ) {
                        success = true
                        eventService?.onEvent(5, frame.buffer.captureMs)
                        val cost = renderCostManager
                        if (session.core.isCostTrackingEnabled() && cost != null) {
                            frame.buffer.captureMs
                            cost.recordCost(cost.bmfProcessCost, null)
                        }

                        val output = outputBuffer
                        if (output != null) {
                            // outputFrame now differs from frame, so the events are copied onto it
                            // below.
                            val copiedFrame = FrameCopier.createFrame(output, frame, null)
                            outputFrame = copiedFrame
                            if (bundle.getBoolean("flip_after_copr_and_scale", false)) {
                                val currentConfig3 = config
                                if (currentConfig3 != null && currentConfig3.isBypassPipeline()) {
                                    (copiedFrame.buffer as? TextureBuffer)?.setTransformMatrixArray(FlipMatrices.VERTICAL_FLIP)
                                } else {
                                    // The pre-operations shift a point by -0.5, mirror it in y,
                                    // then shift it back, which maps y to 1 - y. For example, 0.2
                                    // becomes 0.8.
                                    val flipMatrix = android.graphics.Matrix()
                                    flipMatrix.preTranslate(0.5f, 0.5f)
                                    flipMatrix.preScale(1.0f, -1.0f)
                                    flipMatrix.preTranslate(-0.5f, -0.5f)
                                    (copiedFrame.buffer as? TextureBuffer)?.setTransformMatrix(flipMatrix)
                                }
                            }
                        }
                    }
                    // Downstream stages read this flag. It is written only when the input is a
                    // texture and the output texture id is valid.
                    bundle.putBoolean("bmf_denoise_result", success)
                }
            }

            if (outputFrame != frame) {
                FrameEventUtils.copyEvents(outputFrame, frame.events, null)
            }
            // The final size comes straight from the bundle and is 0 when the keys are absent.
            outputFrame.finalWidth = bundle.getInt("key_effect_width", 0)
            outputFrame.finalHeight = bundle.getInt("key_effect_height", 0)
            // Only texture-backed frames are forwarded from this method.
            deliverFrame(outputFrame, bundle)
        } else {
            "Unsupported buffer type: ${bufferType?.javaClass?.simpleName}"
        }

        val releaseSource = frame.buffer
        if (releaseSource is TextureBuffer) {
            // Returns the buffer to the pool after delivery, under the tag it was obtained with.
            outputBuffer?.release("BmfDenoise_$nodeId")
            outputBuffer = null
        } else {
            "Unsupported buffer type: ${releaseSource?.javaClass?.simpleName}"
        }
    }

    /**
     * A skipped frame is forwarded at once with the result flag set to false. Otherwise the frame
     * is retained so it survives until the posted task runs. The finally block balances that
     * retain even if processFrame throws. With no handler, the frame is released and not
     * forwarded.
     */
    override fun onData(frame: VideoFrame, bundle: Bundle) {
        session.core.checkState()

        if (!enableVideoDenoise || bundle.getBoolean("skip_crop_and_scale", false)) {
            bundle.putBoolean("bmf_denoise_result", false)
            deliverFrame(frame, bundle)
            return
        }

        frame.retain("BmfDenoise_$nodeId")
        val handler = workHandler
        if (handler != null) {
            ViewUtils5.postRunnable(handler) {
                try {
                    processFrame(frame, bundle)
                } finally {
                    frame.release("BmfDenoise_$nodeId")
                }
            }
        } else {
            frame.release("BmfDenoise_$nodeId")
        }
    }

    /**
     * When called off the work thread, the method re-posts itself to that thread. Once the filter
     * exists, later calls keep it as it is.
     */
    fun initFilter(context: Context, denoiseParams: JSONObject, callback: FilterListener?) {
        // The filter must be created on the work handler's thread
        if (ViewUtils5.currentThread() != workHandler?.looper?.thread) {
            workHandler?.let { handler ->
                ViewUtils5.postRunnable(handler) {
                    initFilter(context, denoiseParams, callback)
                }
            }
            return
        }

        if (denoiseFilter == null) {
            denoiseFilter = BmfVideoDenoiseFilterImpl(context, denoiseParams, callback)
            denoiseFilter!!.setHandler(workHandler)
        }
    }
}
