/*
 * Declares two callbacks for a rendered GL texture frame; only the full one also passes a
 * reference-counted handle and an extra timestamp.
 */
package app.ui;

import javax.microedition.khronos.egl.EGLContext;

public interface GLRenderCallback {
    void onRenderFrameFull(EGLContext eglContext, int textureId, boolean isOes, ReferenceCounted referenceCounted, int width, int height, long timestamp, float[] matrix, long extraTimestamp, Object... extras);

    void onRenderFrameSimple(EGLContext eglContext, int textureId, boolean isOes, int width, int height, long timestamp, float[] matrix, Object... extras);
}
