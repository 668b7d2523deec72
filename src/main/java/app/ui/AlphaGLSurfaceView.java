/*
 * A GLSurfaceView that shows alpha-player video through a pluggable AlphaRenderer on a transparent
 * surface drawn on top. setVideoRenderer installs the renderer and hands it surfaceCallback. When
 * the renderer offers a Surface, SurfaceCallback6 stores it in surface, sets ready and passes it
 * to playerController. Size, config and mask changes reach the renderer as tasks queued with
 * queueEvent, and onMeasure replays the stored video size after each measure pass. release undoes
 * the surface hand-off and then releases the renderer.
 */
package app.ui;

import Y.ARunnableS4S0100002_33;
import Y.ARunnableS79S0000000_4;
import Y.ARunnableS99S0200000_33;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.IPlayerController;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public final class AlphaGLSurfaceView extends GLSurfaceView implements AlphaPlayerView {

    /**
     * Set by SurfaceCallback6 when a valid surface arrives and cleared by release; volatile so
     * isReady on another thread sees the latest write.
     */
    public volatile boolean ready;
    public AlphaRenderer renderer;
    public Surface surface;
    public IPlayerController playerController;
    public DataSource.ScaleType scaleType;

    /**
     * Last video size whose width and height were both positive; zero until such a size arrives,
     * and replayed from onMeasure.
     */
    public float videoWidth;
    public float videoHeight;
    public final SurfaceCallback6 surfaceCallback = new SurfaceCallback6(this);
    public boolean lastFrameHold;
    public boolean elementEventEnabled;

    public AlphaGLSurfaceView(Context context) {
        super(context, null);
        if (isInEditMode()) {
            return;
        }
        // OpenGL ES 2.0 context with 8 bits per RGBA channel, a 16-bit depth buffer and no
        // stencil; the alpha bits together with the translucent holder format let what lies behind
        // show through transparent pixels.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if (renderer != null) {
            renderer.setSurfaceCallback(surfaceCallback);
        }
        // Places the surface above the window, and keeps the EGL context across pauses where the
        // device allows it, so GL resources need not be rebuilt on resume.
        setZOrderOnTop(true);
        setPreserveEGLContextOnPause(true);
    }

    public static void setNewInstanceCallback(NewInstanceCallback callback) {
    }

    @Override
    public void pauseRenderer() {
        // Needs setVideoRenderer to have run first: this method and the next two call renderer
        // without a null check.
        renderer.onPause();
    }

    @Override
    public void onCompletion() {
        renderer.onCompletion();
    }

    @Override
    public void setFirstGLFrameListener(FirstFrameListener5 listener) {
        renderer.setFirstGLFrameListener(listener);
    }

    @Override
    public boolean reparentTo(ViewGroup group) {
        if (group == null) return false;
        ViewGroup currentParent = (ViewGroup) getParent();
        if (currentParent == group) {
            return true;
        }
        // Detaches from the old parent first; with no parent, removeFrom gets null and just
        // returns false.
        removeFrom(currentParent);
        if (!(group.indexOfChild(this) == -1)) {
            return false;
        }
        group.addView(this);
        return true;
    }

    @Override
    public boolean removeFrom(ViewGroup group) {
        if (group == null) return false;
        ViewUtils5.removeFromParent(this, group);
        return true;
    }

    @Override
    public void release() {
        // surfaceCallback.owner is this view, so these steps release and clear the view's own
        // surface; isReady stays false until a new surface arrives.
        SurfaceCallback6 callback = surfaceCallback;
        if (callback != null) {
            Surface currentSurface = callback.owner.surface;
            if (currentSurface != null) {
                currentSurface.release();
            }
            callback.owner.ready = false;
            callback.owner.surface = null;
        }
        AlphaRenderer currentRenderer = renderer;
        if (currentRenderer != null) {
            currentRenderer.release();
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setPlayerController(IPlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public DataSource.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(float width, float height) {
        // Example: setVideoSize(0, 720) keeps an earlier 1280x720, yet the measured view size is
        // still queued for the renderer.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
        }
        if (renderer == null) {
            return;
        }
        // The queued task gets the view's measured size, not the video size.
        float vw = getMeasuredWidth();
        float vh = getMeasuredHeight();
        queueEvent(new ARunnableS4S0100002_33(this, vw, vh, 0));
    }


    @Override
    public void setLastFrameHold(boolean lastFrameHold) {
        this.lastFrameHold = lastFrameHold;
    }

    @Override
    public boolean getLastFrameHold() {
        return lastFrameHold;
    }

    @Override
    public void setConfigParams(DataSource.DataInfo dataInfo) {
        // The scale type is recorded even before a renderer exists, so getScaleType follows the
        // latest data; dataInfo must be non-null.
        scaleType = dataInfo.getScaleType();
        if (renderer == null) {
            return;
        }
        queueEvent(new ARunnableS99S0200000_33(dataInfo, this, 41));
    }

    @Override
    public void setMaskSrcs(List<MaskSrc> maskSrcs) {
        // Must follow setVideoRenderer, because GLSurfaceView.queueEvent needs the render thread
        // that setRenderer starts.
        queueEvent(new ARunnableS99S0200000_33(maskSrcs, this, 42));
    }

    @Override
    public void setVideoRenderer(AlphaRenderer renderer) {
        this.renderer = renderer;
        // GLSurfaceView accepts setRenderer only once per view, and setRenderMode may only be
        // called after it. RENDERMODE_WHEN_DIRTY redraws only on requestRender or on surface
        // changes.
        setRenderer(this.renderer);
        if (this.renderer != null) {
            this.renderer.setSurfaceCallback(surfaceCallback);
        }
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queues a task each time the view is attached to a window.
        queueEvent(new ARunnableS79S0000000_4(91));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnableElementEvent(boolean enable) {
        this.elementEventEnabled = enable;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-sends the stored video size so that the renderer receives the new measured size after
        // every measure pass.
        setVideoSize(videoWidth, videoHeight);
    }

    @Override
    public void setOnElementClickListener(ElementClickListener listener) {
    }
}
