/*
 * Captures a single frame from a SurfaceTexture as a Bitmap, then tears down every GL, EGL and
 * thread resource the owner holds. On a frame, the external texture is drawn into an offscreen
 * framebuffer through the owner's pipeline and the pixels are read into a direct buffer. That
 * buffer is copied into an ARGB_8888 bitmap and handed to the owner's one-shot callback. Teardown
 * follows in the same call, so after the first frame the owner's surface, textures, EGL context
 * and handler thread are gone.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES11Ext
import android.opengl.GLES30
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import kotlin.jvm.internal.AwS42S0102000_34

class FrameCaptureListener constructor(
    private val owner: CaptureTarget,
    private val width: Int,
    private val height: Int
) : SurfaceTexture.OnFrameAvailableListener {
    override fun onFrameAvailable(st: SurfaceTexture) {
        (owner.surfaceTexture)?.updateTexImage()
        val bytesPerPixel = 4
        // Four bytes per pixel matches ARGB_8888; for example, 1280×720 gives 3,686,400 bytes.
        val bufferSize = width * height * bytesPerPixel
        val buffer: ByteBuffer = ByteBuffer.allocateDirect(bufferSize)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // Without a pipeline nothing is drawn, and the bitmap is built from the direct buffer as
        // it was allocated.
        owner.pipeline?.let {
            val readPixels = AwS42S0102000_34(width, height, buffer, 1)
            val viewport = IntArray(4)
            // The current viewport is saved here and restored after the read so the caller's GL
            // state is left as found.
            GLES30.glGetIntegerv(GLES30.GL_VIEWPORT, viewport, 0)
            GLES30.glViewport(0, 0, it.width, it.height)
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, it.framebuffer)
            GLES30.glFramebufferTexture2D(
                GLES30.GL_FRAMEBUFFER,
                GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D,
                it.outputTexture, 0
            )
            // The clear colour is white with zero alpha, so any pixel the quad does not cover
            // reads back transparent.
            GLES30.glClearColor(1.0f, 1.0f, 1.0f, 0.0f)
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
            GLES30.glUseProgram(it.program)
            GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, it.vertexBuffer)
            // The 32 bytes hold 4 vertices × 2 floats × 4 bytes, matching the stride of 8 and the
            // 4-vertex strip.
            GLES30.glBufferData(
                GLES30.GL_ARRAY_BUFFER,
                32,
                it.vertexData,
                GLES30.GL_STATIC_DRAW
            )
            GLES30.glEnableVertexAttribArray(it.positionAttrib)
            GLES30.glVertexAttribPointer(
                it.positionAttrib, 2, GLES30.GL_FLOAT, false,
                8, 0
            )
            GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, it.texCoordBuffer)
            GLES30.glBufferData(
                GLES30.GL_ARRAY_BUFFER,
                32,
                it.texCoordData,
                GLES30.GL_STATIC_DRAW
            )
            GLES30.glEnableVertexAttribArray(it.texCoordAttrib)
            GLES30.glVertexAttribPointer(
                it.texCoordAttrib, 2, GLES30.GL_FLOAT, false,
                8, 0
            )
            GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
            // The external texture sits on unit 0, which is the unit the sampler uniform is set to
            // below.
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, it.inputTexture)
            GLES30.glUniform1i(it.samplerUniform, 0)
            GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
            // Pixels are read while the offscreen framebuffer is still bound, before the unbinds
            // below.
            readPixels.invoke()
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0)
            GLES30.glViewport(
                viewport[0], viewport[1],
                viewport[2], viewport[3]
            )
        }
        // Rewinding is needed so copyPixelsFromBuffer starts at byte 0.
        buffer.rewind()
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer as Buffer)
        val callback = owner.onBitmapReady
        callback?.invoke(bitmap)
        // The callback is cleared so a bitmap is delivered at most once.
        owner.onBitmapReady = (null)
        val cache = owner.surface
        if (cache != null) {
            cache.release()
        }
        val pair = owner.surfaceTexture
        if (pair != null) {
            pair.release()
        }
        // Pipeline objects are freed only if a pipeline exists; the two textures below are deleted
        // either way.
        val pipelineRef = owner.pipeline
        if (pipelineRef != null) {
            val btn = GLES30.GL_FRAMEBUFFER
            var framebufferTexture2D = 0
            var texture0 = 0
            GLES30.glBindFramebuffer(btn, texture0)
            GLES30.glFramebufferTexture2D(
                GLES30.GL_FRAMEBUFFER,
                GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D,
                framebufferTexture2D, texture0
            )
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, texture0)
            GLES30.glDeleteFramebuffers(
                framebufferTexture2D,
                intArrayOf(pipelineRef.framebuffer),
                texture0
            )
            GLES30.glDeleteProgram(pipelineRef.program)
            GLES30.glDeleteBuffers(
                2,
                intArrayOf(pipelineRef.vertexBuffer, pipelineRef.texCoordBuffer),
                framebufferTexture2D
            )
        }
        GLES30.glDeleteTextures(1, IntBuffer.wrap(intArrayOf(owner.externalTexture)))
        GLES30.glDeleteTextures(1, IntBuffer.wrap(intArrayOf(owner.texture2d)))
        val eglRef = owner.eglHolder
        if (eglRef != null) {
            val display = eglRef.display
            val noDisplay = EGL14.EGL_NO_DISPLAY
            // The context is detached from the thread before the surface and context are destroyed
            // and the display terminated.
            if (display != noDisplay) {
                val noSurface = EGL14.EGL_NO_SURFACE
                EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
                EGL14.eglDestroySurface(eglRef.display, eglRef.surface)
                EGL14.eglDestroyContext(eglRef.display, eglRef.context)
                EGL14.eglReleaseThread()
                EGL14.eglTerminate(eglRef.display)
            }
            // Fields are reset even when the display was already gone, so later checks see no live
            // EGL state.
            eglRef.surface = EGL14.EGL_NO_SURFACE
            eglRef.display = EGL14.EGL_NO_DISPLAY
            eglRef.context = EGL14.EGL_NO_CONTEXT
            eglRef.config = (null)
        }
        val threadRef = owner.handlerThread
        if (threadRef != null) {
            // Quitting the handler thread ends its looper, so no further frames are processed
            // after this capture.
            threadRef.quit()
        }
    }
}
