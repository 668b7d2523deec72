/*
 * Runs a handler thread that owns an EGL display, window surface and OpenGL ES 2 context for a
 * GlTextureView and drives that view's renderer. When the looper is ready, it sets up EGL on this
 * thread, calls onSurfaceCreated, sets initialized and, in continuous mode, registers for
 * Choreographer frame callbacks. Each doFrame draws every frame in continuous mode, or in
 * when-dirty mode only if a render was requested or the size changed. setViewSize can be called
 * from another thread: it stores the new size and raises sizeChanged, and drawFrame consumes that
 * flag by calling onSurfaceChanged before the next draw.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.opengl.EGL14;
import android.os.Handler;
import android.view.Choreographer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import tracing.threads.TraceHandlerThread;

public final class EglRenderThread extends TraceHandlerThread implements Choreographer.FrameCallback {
    /**
     * Created in onLooperPrepared and null until then, which setViewSize checks.
     */
    public Handler handler;
    public final EGL10 egl = (EGL10) EGLContext.getEGL();
    public final int[] eglConfigAttribs;
    /**
     * Set only after context, surface and onSurfaceCreated all succeed, and doFrame ignores calls
     * until then.
     */
    public boolean initialized;
    /**
     * Volatile because setViewSize sets it on one thread and doFrame clears it on another.
     */
    public volatile boolean renderRequested;
    public EGLDisplay display;
    public EGLSurface surface;
    public EGLContext eglContext;
    public int width;
    public int height;
    /**
     * Starts true in the constructor, so the first draw always calls onSurfaceChanged.
     */
    public volatile boolean sizeChanged;
    public final GlTextureView textureView;

    public final void bpea_origin_onLooperPrepared() {
        // The Handler needs this thread's looper, which exists only once the looper is prepared.
        this.handler = new Handler(getLooper());
        this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] eglVersion = new int[]{0, 0};
        egl.eglInitialize(display, eglVersion);
        EGLDisplay eglDisplay = display;
        // With no display, setup stops and initialized stays false, so nothing is ever drawn.
        if (eglDisplay == null) {
            return;
        }

        int[] numConfig = new int[]{0};
        EGLConfig[] configs = new EGLConfig[1];
        EGLConfig eglConfig = null;
        // Asks for at most one config matching eglConfigAttribs, and numConfig receives how many
        // matched.
        this.egl.eglChooseConfig(eglDisplay, this.eglConfigAttribs, (EGLConfig[]) configs, 1, numConfig);
        eglConfig = configs[0];
        // If no config matches, no context or surface is made and initialized stays false.
        if (eglConfig != null) {
            // EGL_CONTEXT_CLIENT_VERSION 2
            int[] contextAttribs = new int[]{12440, 2, 12344};

            // EGL_NO_CONTEXT means the new context shares no objects with another context.
            this.eglContext = this.egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);
            // The surface renders into the view's SurfaceTexture, so the view's texture must exist
            // by now.
            this.surface = this.egl.eglCreateWindowSurface(display, eglConfig, textureView.getSurfaceTexture(), null);
            GL10 gl;
            // Making the context current binds it to this thread, so all renderer GL calls must
            // run here.
            egl.eglMakeCurrent(display, surface, surface, eglContext);
            GlRenderer renderer = textureView.getRenderer();
            EGLContext context = eglContext;
            // The renderer gets a null GL object if context creation returned null.
            gl = (GL10) (context != null ? context.getGL() : null);
            renderer.onSurfaceCreated(gl, eglConfig);
            this.initialized = true;
            if (textureView.getRenderMode() == RenderMode3.CONTINUOUS) {
                Choreographer choreographer = ViewUtils5.getChoreographer();
                choreographer.postFrameCallback((Choreographer.FrameCallback) this);
            }
        }
    }

    public final void drawFrame() {
        GL10 gl;
        // A pending size is applied first, so the renderer sees the new dimensions before drawing.
        if (sizeChanged) {
            GlRenderer renderer = textureView.getRenderer();
            EGLContext context = this.eglContext;
            gl = (GL10) (context != null ? context.getGL() : null);
            renderer.onSurfaceChanged(gl, this.width, this.height);
            sizeChanged = false;
        }

        EGLContext context = this.eglContext;
        textureView.getRenderer().onDrawFrame((GL10) (context != null ? context.getGL() : null));
        // On a failed swap the EGL error is read, which clears it. The frame is not retried.
        if (!this.egl.eglSwapBuffers(this.display, this.surface)) {
            this.egl.eglGetError();
        }

    }

    /**
     * Synchronized so that width and height are written together. The renderer and its renderSize
     * get the same values.
     */
    public final synchronized void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
        GlRenderer renderer = textureView.getRenderer();
        renderer.viewWidth = this.width;
        renderer.viewHeight = this.height;
        RenderSize2 renderSize = renderer.renderSize;
        if (renderSize != null) {
            renderSize.width = this.width;
            renderSize.height = this.height;
        }

        this.sizeChanged = true;
        RenderMode3 renderMode = textureView.getRenderMode();
        // Only when-dirty mode posts work here, because continuous mode sees sizeChanged on its
        // next frame.
        if (renderMode == RenderMode3.WHEN_DIRTY) {
            this.renderRequested = true;
            Handler renderHandler = this.handler;
            // Before the looper is ready there is no handler, and the raised flags alone carry the
            // new size into the first draw.
            if (renderHandler != null) {

                Runnable runnable = new ARunnableS86S0200000_20(textureView, this, 16);
                ViewUtils5.postRunnable((Handler) renderHandler, runnable);
            }
        }

    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (this.initialized) {
            RenderMode3 renderMode = textureView.getRenderMode();
            switch (renderMode) {
                case WHEN_DIRTY:
                    // Both flags are read before renderRequested is cleared. drawFrame clears
                    // sizeChanged, so a size change gives one onSurfaceChanged followed by one
                    // onDrawFrame.
                    boolean shouldDraw = this.renderRequested || this.sizeChanged;
                    this.renderRequested = false;
                    if (shouldDraw) {
                        this.drawFrame();
                    }
                    break;
                case CONTINUOUS:
                    // Drawing and then reposting keeps continuous frames coming. Once the mode is
                    // no longer CONTINUOUS, no new callback is posted.
                    this.drawFrame();
                    Choreographer choreographer = ViewUtils5.getChoreographer();
                    choreographer.postFrameCallback((Choreographer.FrameCallback) this);
                    break;
                default:
                    // Only reached by a render mode other than the two handled.
                    throw new NoBranchMatchedException();
            }
        }
    }

    @Override
    public final void onLooperPrepared() {
        // Runs the EGL setup inside a trace context and ends it only if begin returned true.
        boolean token = TraceHelper2.begin(bpeaTraceContext);
        try {
            this.bpea_origin_onLooperPrepared();
        } finally {
            if (token) {
                TraceHelper2.end();
            }
        }
    }

    public EglRenderThread(GlTextureView textureView) {

        super(textureView.looper);
        this.textureView = textureView;
        this.width = textureView.getWidth();
        this.height = textureView.getHeight();
        this.sizeChanged = true;
        // Requests an ES2-renderable config with 8-bit RGBA and no depth or stencil buffer.
        this.eglConfigAttribs = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE};
    }
}
