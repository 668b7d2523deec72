package app.ui;

import javax.microedition.khronos.egl.EGLContext;

// Render request holding a video frame with EGL context
public final class RenderRequest {
    public EGLContext eglContext; // EGL context
    public long timestampNs;
    public int textureId; // texture id
    /**
     * This array is shared with the caller, so later changes on either side are visible to both.
     */
    public float[] transformMatrix; // transform matrix
    public int height; // frame height
    public Object[] extras; // extra objects
    public long deadlineNs;
    public int width; // frame width
    public ReferenceCounted refCounted; // reference-counted owner of the frame
    public boolean mirror;

    /**
     * Stores every argument as given and does not retain the ref-counted owner.
     */
    public RenderRequest(EGLContext eglContext, int textureId, boolean mirror, ReferenceCounted refCounted,
                  int width, int height, long timestampNs, float[] transformMatrix, long deadlineNs, Object[] extras) {
        this.eglContext = eglContext;
        this.textureId = textureId;
        this.mirror = mirror;
        this.refCounted = refCounted;
        this.width = width;
        this.height = height;
        this.timestampNs = timestampNs;
        this.transformMatrix = transformMatrix;
        this.deadlineNs = deadlineNs;
        this.extras = extras;
    }
}
