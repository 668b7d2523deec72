/*
 * Crops and scales texture frames on a handler thread into pooled textures at a target size, then
 * sends the result on through dispatch. onData decides whether a frame bypasses processing.
 * Otherwise it retains the frame and posts cropAndScale. That method picks a transform matrix and
 * draws through GL2DRenderer or GlRenderDrawer into the pool texture bound by glState. It then
 * copies the frame onto that buffer and dispatches it. cropBuffer and flipMatrixCache are touched
 * only from cropAndScale, which onData runs on handler. release posts its GL cleanup to that same
 * handler.
 */
package app.ui

import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler

import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.opengl.GLTexture
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer

class CropAndScaleProcessor(
        val sessionContext: SessionContext, var liveStream: LiveStreamCore?, var handler: Handler?) : BaseMixManager() {

    val enable = true
    var glState: GlState? = null
    lateinit var drawer: GlRenderDrawer
    var bufferPool: BufferPool? = null
    var eventService: EventService? = null
    var renderCostManager: RenderCostManager? = null

    // GL2D 渲染器——用于 GmSymm 链路
    var gl2DRenderer: GL2DRenderer? = null

    /**
     * Holds the pool buffer for the frame in progress; it is set after acquisition and released
     * and nulled at the end of each cropAndScale call.
     */
    var cropBuffer: ByteFrameBuffer? = null

    // 翻转矩阵缓存
    val flipMatrixCache = FlipMatrixCache()

    override val tag: String = "crop_and_scale"

    /**
     * Frames flagged to skip, or already marked as denoise or HD results, reach dispatch
     * unchanged; the rest are processed asynchronously and dispatched only from cropAndScale.
     */
    override fun onData(frame: VideoFrame, extra: Bundle) {
        sessionContext.engine.cancelPublish()
        if (!enable) {
            sessionContext.engine.cancelPublish()
        } else if (extra.getBoolean("skip_crop_and_scale", false)) {
            sessionContext.engine.cancelPublish()
        } else if (extra.getBoolean("bmf_denoise_result", false) || extra.getBoolean("bmf_stream_hd_result", false)) {
            sessionContext.engine.cancelPublish()
        } else {
            // The retain keeps the frame alive across the post, and the finally releases it with
            // the same mixId tag even if cropAndScale throws.
            frame.retain("CropAndScale_$mixId")
            val workHandler = handler
            if (workHandler != null) {
                ViewUtils.postRunnable(workHandler) {
                    try {
                        cropAndScale(sourceFrame = frame, extra = extra)
                    } finally {
                        frame.release("CropAndScale_$mixId")
                    }
                }
            } else {
                // Without a handler the frame is released and never dispatched.
                frame.release("CropAndScale_$mixId")
            }
            // Returning skips the dispatch below, so the unprocessed frame is not also sent on.
            return
        }
        dispatch(frame, extra)
    }

    /**
     * Only TextureBuffer input is processed; any other buffer type, or a null pool buffer, leaves
     * the frame undispatched.
     */
    fun cropAndScale(sourceFrame: VideoFrame, extra: Bundle) {
        val frameBuffer = sourceFrame.buffer
        if (frameBuffer is TextureBuffer) {
            val target = sourceFrame.rotatedWidth to sourceFrame.rotatedHeight

            val textureBuffer: TextureBuffer = frameBuffer
            var targetWidth = target.first
            var targetHeight = target.second

            // 如果是配置的路径，则使用 extra 中指定的目标宽高
            if (liveStream?.verifyFothumbRatio() == true) {
                targetWidth = extra.getInt("${tag}_target_width", sourceFrame.rotatedWidth)
                targetHeight = extra.getInt("${tag}_target_height", sourceFrame.rotatedHeight)
            }

            val cropScaleTextureBuffer = bufferPool?.getTextureBuffer(
                    targetWidth,
                    targetHeight,
                    "CropAndScale_$mixId"
            )
            if (cropScaleTextureBuffer != null) {
                cropBuffer = cropScaleTextureBuffer
                val texture = textureBuffer.type == TextureType.OES
                // The ratio path works on the float array directly, while the other path builds
                // the flip through FlipMatrixCache from the android.graphics.Matrix form.
                val resTransformArray = if (liveStream?.verifyFothumbRatio() == true) {
                    textureBuffer.transformMatrixArray.clone().apply {
                        if (extra.getBoolean("flip_in_crop_and_scale", false)) {
                            // The product is written into the clone while both inputs are the
                            // original array and FLIP_Y, so the source buffer's own array is left
                            // unchanged.
                            Matrix.multiplyMM(this, 0, textureBuffer.transformMatrixArray, 0, FlipMatrices.FLIP_Y, 0)
                        }
                    }
                } else {
                    if (extra.getBoolean("flip_in_crop_and_scale", false)) {
                        // The cache reuses its last matrix while rotation and input transform stay
                        // equal, so no rebuild happens per frame.
                        flipMatrixCache.updateFlipMatrix(
                                sourceFrame.rotation,
                                textureBuffer.transformMatrix
                        )
                        flipMatrixCache.matrix
                    } else {
                        GlMatrixUtils.matrixToArray(textureBuffer.transformMatrix)
                    }
                }

                if (resTransformArray != null) {
                    val resId = textureBuffer.textureId
                    // 当前输出纹理
                    val outputId = cropScaleTextureBuffer.textureId

                    // glState is pointed at the output texture with the target size before bind,
                    // so both draw paths render into the pool buffer; if glState is null nothing
                    // is drawn, but the frame is still copied and dispatched.
                    glState?.apply {
                        width = targetWidth
                        height = targetHeight
                        targetTexture = outputId
                        bind()

                        if (sessionContext.engine.useGmSymm) {
                            // ===== GmSymm 链路：使用 GL2DRenderer 裁剪缩放 =====
                            val input = GLTexture(
                                    resId,
                                    sourceFrame.buffer.width,
                                    sourceFrame.buffer.height,
                                    sourceFrame.rotation,
                                    0L
                            )
                            // 1 is passed for OES input and 0 otherwise, following the texture
                            // flag computed above.
                            input.setTextureType(if (texture) 1 else 0)
                            input.setTransformMatrixFloats4x4(resTransformArray)
                            val sourceBuffer = sourceFrame.buffer
                            if (sourceBuffer is ByteFrameBuffer) {
                                input.setUvRange(sourceBuffer.mUVRange)
                            }
                            gl2DRenderer?.let { renderer ->
                                renderer.viewportWidth = targetWidth
                                renderer.viewportHeight = targetHeight
                                renderer.draw(input, GL2DVertex.DEFAULT_VERTEX)
                            }
                        } else {
                            // ===== 原链路：GlRenderDrawer 绘制 =====
                            val renderDrawer = this@CropAndScaleProcessor.drawer
                            bind()
                            // width and height here are glState's, which were just set to the
                            // target size.
                            if (texture) {
                                renderDrawer.drawOes(
                                        resId,
                                        null,
                                        resTransformArray,
                                        0,
                                        0,
                                        width,
                                        height
                                )
                            } else {
                                renderDrawer.drawRgb(
                                        resId,
                                        null,
                                        resTransformArray,
                                        0,
                                        0,
                                        width,
                                        height
                                )
                            }
                            unbind()
                        }
                        unbind()
                    }
                    eventService?.report(5, sourceFrame.buffer.captureMs)

                    if (sessionContext.engine.shouldRecordCost()) {
                        renderCostManager?.apply {
                            sourceFrame.buffer.captureMs
                            record(preprocessingCost, null)
                        }
                    }

                    // The copy puts the source frame's data onto cropBuffer; the source's events
                    // are attached below only when a different frame object comes back.
                    val newSourceFrame = FrameCopier.copy(cropBuffer, sourceFrame, null)

                    if (extra.getBoolean("flip_after_copr_and_scale", false)) {
                        if (liveStream?.verifyFothumbRatio() == true) {
                            (newSourceFrame.buffer as? TextureBuffer)?.apply {
                                transformMatrixArray = FlipMatrices.FLIP_Y
                            }
                        } else {
                            // This builds a vertical flip about the texture centre: y 0.2 becomes
                            // 0.2 - 0.5 = -0.3, is negated to 0.3, then plus 0.5 gives 0.8. On
                            // both paths the output's transform is replaced, not composed with the
                            // earlier one.
                            val transform = android.graphics.Matrix()
                            transform.preTranslate(0.5f, 0.5f)
                            transform.preScale(1f, -1f)
                            transform.preTranslate(-0.5f, -0.5f)
                            (newSourceFrame.buffer as? TextureBuffer)?.apply {
                                transformMatrix = transform
                            }
                        }
                    }
                    if (newSourceFrame != sourceFrame) {
                        EventNodes.attach(newSourceFrame, sourceFrame.events, null)
                    }
                    // Both effect keys must be present; if either is missing, finalWidth and
                    // finalHeight stay unchanged.
                    if (extra.containsKey("key_effect_width") && extra.containsKey("key_effect_height")) {
                        newSourceFrame.finalWidth = extra.getInt("key_effect_width", 0)
                        newSourceFrame.finalHeight = extra.getInt("key_effect_height", 0)
                    }
                    // glFinish blocks until the draw has completed on the GPU, so the texture is
                    // fully written before the frame is dispatched.
                    GLES20.glFinish()

                    dispatch(newSourceFrame, extra)
                }
            }
        } else {
            "Unsupported buffer type: ${frameBuffer?.javaClass?.simpleName}"
        }
        // Releases the pool buffer with the tag it was acquired under and clears the field, so the
        // next call starts with cropBuffer null.
        if (frameBuffer is TextureBuffer) {
            cropBuffer?.release("CropAndScale_$mixId")
            cropBuffer = null
        } else {
            "Unsupported buffer type: ${frameBuffer?.javaClass?.simpleName}"
        }
    }

    /**
     * Cleanup is posted to handler so it runs on the same thread as cropAndScale; with no handler
     * nothing is cleared.
     */
    override fun release() {
        handler?.let {
            ViewUtils.postRunnable(it) {
                gl2DRenderer = null
                GLES20.glFinish()
            }
        }
    }
}
