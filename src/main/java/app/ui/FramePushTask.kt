/*
 * Turns one externally captured texture frame into a frame buffer, hands it to the owning
 * LiveRenderer and reports the outcome in status[0]. pushFrame first drops the frame when the
 * owner's state is not 1, or when owner.buffer is null while sigBufferMode is set and
 * bufferAlreadyReturn is false. It then builds a texture matrix from the rotation, the owner's
 * flip flags and the optional transform, and reads ROI values from the bundle. The buffer comes
 * from owner.texturePool when one is set, otherwise from FrameFactory, and is released right after
 * deliverFrame returns.
 */
package app.ui

import Y.ARunnableS30S0101000_20

import android.graphics.Matrix
import android.os.Bundle

import com.ss.ttlivestreamer.core.buffer.RoiInfo
import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer
import com.ss.ttlivestreamer.core.utils.AVLog

class FramePushTask(
    val owner: LiveRenderer,
    val status: IntArray,
    val transform: FloatArray?,
    val rotation: Int,
    val width: Int,
    val height: Int,
    val bundle: Bundle?,
    val isOes: Boolean,
    val frameIndex: Int,
    val bufferMode: BufferMode,
    val captureMs: Long,
    val captureNtpMs: Long,
    val timeOffsetMs: Long,
) : Runnable {
    companion object {
        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String): Any? {
            return try {
                bundle.get(key)
            } catch (e: Exception) {
                null
            } catch (oom: OutOfMemoryError) {
                null
            }
        }
    }

    fun pushFrame() {
        if (owner.state != 1) {
            if (AVLog.enableLogToIODevice2()) {
                val reason = buildString { append("mStatus ").append(owner.state) }
                AVLog.logToIODevice2(
                    5,
                    "ExternalVideoCapturer",
                    buildString { append("ExternalVideoCapturer drop frame: ").append(reason) },
                    null,
                    9,
                    10000
                )
            }
            // A value of -1 tells the caller that the frame was dropped because the owner's state
            // was not 1.
            status[0] = -1
            return
        }
        if (owner.buffer == null && !owner.bufferAlreadyReturn && owner.sigBufferMode) {
            if (AVLog.enableLogToIODevice2()) {
                val reason = buildString {
                    append("!mBufferAlreadyReturn ")
                        .append(!owner.bufferAlreadyReturn)
                        .append(", mSigBufferMode ")
                        .append(owner.sigBufferMode)
                }
                AVLog.logToIODevice2(
                    5,
                    "ExternalVideoCapturer",
                    buildString { append("ExternalVideoCapturer drop frame: ").append(reason) },
                    null,
                    0,
                    10000
                )
            }
            // A value of -2 marks a drop in sigBufferMode while the previous buffer is still out
            // and bufferAlreadyReturn is false.
            status[0] = -2
            return
        }
        // A null transform leaves matrix null, so only the rotation and the flips are applied
        // below.
        val matrix = transform?.let { GlMatrixUtils.fromTransform(0, it) }
        // Width and height swap for 90/270 degree rotations
        val useWidth: Int
        val useHeight: Int
        // For example, rotation 90 with width 1280 and height 720 gives a 720x1280 frame, while 0
        // or 180 keeps 1280x720.
        if (rotation % 180 == 0) {
            useWidth = width
            useHeight = height
        } else {
            useWidth = height
            useHeight = width
        }
        val textureMatrix = if (MatrixPool.isPoolEnabled) {
            val cache = owner.transformCache
            val flipX = owner.flipX
            val flipY = owner.flipY
            // The cached matrix is rebuilt only when one of its inputs changed
            val needRebuild = !cache.valid ||
                cache.rotation != rotation ||
                cache.flipX != flipX ||
                cache.flipY != flipY ||
                (matrix != null || cache.lastMatrix != null) && matrix != cache.lastMatrix
            // The last term is true when exactly one of the current and cached transforms is null,
            // or when both exist and Matrix.equals finds different values.
            if (needRebuild) {
                cache.valid = true
                cache.rotation = rotation
                cache.flipX = flipX
                cache.flipY = flipY
                // Stores a copy, so later changes to matrix cannot alter what the next frame is
                // compared against.
                cache.lastMatrix = if (matrix == null) null else Matrix(matrix)
                val target = cache.matrix
                // Because every step is pre-applied, a point goes through the transform first,
                // then the shift to the origin, the flip, the rotation by -rotation and the shift
                // back. Flips and rotation therefore pivot on (0.5, 0.5), so flipX alone maps
                // (0.2, 0.3) to (0.8, 0.3).
                target.reset()
                target.preTranslate(0.5f, 0.5f)
                target.preRotate(-rotation.toFloat())
                target.preScale(if (flipX) -1f else 1f, if (flipY) -1f else 1f)
                target.preTranslate(-0.5f, -0.5f)
                if (matrix != null) {
                    target.preConcat(matrix)
                }
            }
            // Returns the owner's cached instance itself, the same object on every call while
            // pooling is enabled.
            owner.transformCache.matrix
        } else {
            // Without pooling, a new Matrix with the same composition is built for each frame.
            val target = Matrix()
            target.reset()
            target.preTranslate(0.5f, 0.5f)
            target.preRotate(-rotation.toFloat())
            target.preScale(if (owner.flipX) -1f else 1f, if (owner.flipY) -1f else 1f)
            target.preTranslate(-0.5f, -0.5f)
            if (matrix != null) {
                target.preConcat(matrix)
            }
            target
        }
        // A frame with no bundle, or with an isAvaterPush key, carries no ROI.
        val roiInfo = if (bundle == null || bundle.containsKey("isAvaterPush")) {
            null
        } else {
            RoiInfo(
                getBundleValue(bundle, "roi_center_pos_x") as Int,
                getBundleValue(bundle, "roi_center_pos_y") as Int,
                getBundleValue(bundle, "roi_width") as Int,
                getBundleValue(bundle, "roi_height") as Int,
                getBundleValue(bundle, "roi_yaw") as Float,
                getBundleValue(bundle, "roi_pitch") as Float,
                getBundleValue(bundle, "roi_roll") as Float
            )
        }
        val textureType = if (isOes) TextureType.OES else TextureType.RGB
        // Passed as the release callback to whichever buffer source is used, and run directly
        // below when no buffer is produced.
        val onReleased = ARunnableS30S0101000_20(frameIndex, this, 19)
        val texturePool = owner.texturePool
        val byteBuffer: ByteFrameBuffer? = if (texturePool != null) {
            texturePool.obtainTextureBuffer(
                useWidth,
                useHeight,
                textureType,
                frameIndex,
                textureMatrix,
                bufferMode,
                onReleased
            )
        } else {
            FrameFactory.createFrame(
                useWidth,
                useHeight,
                textureType,
                frameIndex,
                textureMatrix,
                bufferMode,
                onReleased,
                null
            )
        }
        // Cleared before delivery; while it stays false and owner.buffer is null, later frames in
        // sigBufferMode are dropped with -2.
        owner.bufferAlreadyReturn = false
        if (byteBuffer != null) {
            byteBuffer.setROIInfo(roiInfo)
            byteBuffer.updateCaptureMs(captureMs)
            byteBuffer.updateCaptureServerNtpMs(captureNtpMs)
            // status[0] takes deliverFrame's result, and it stays unchanged when no buffer was
            // produced.
            status[0] = owner.deliverFrame(byteBuffer, useWidth, useHeight, 0, timeOffsetMs)
            // Released right after delivery, whatever deliverFrame returned.
            byteBuffer.release()
        } else {
            onReleased.run()
        }
    }

    override fun run() {
        TraceLogger.begin("ExternalVideoCapturer@358d.pushVideoFrame\$5")
        try {
            pushFrame()
        } catch (throwable: Throwable) {
            // Throwables the filter accepts are swallowed, and the trace end marker below is
            // reached only then or when pushFrame completes.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ExternalVideoCapturer@358d.pushVideoFrame\$5")
    }
}
