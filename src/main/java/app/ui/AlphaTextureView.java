/*
 * Texture-view counterpart of AlphaGLSurfaceView that meets the same AlphaPlayerView contract on
 * GlTextureViewBase, using a non-opaque view instead of a translucent surface kept on top.
 * setVideoRenderer installs the renderer and gives it a TextureSurfaceCallback that owns the
 * surface and ready state through its owner field. Size, config and mask changes go to the
 * renderer as queued tasks, and onMeasure re-sends the stored video size after layout. release
 * clears the surface state and then releases the renderer.
 */
package app.ui;

import Y.ARunnableS4S0100002_33;
import Y.ARunnableS89S0100000_4;
import Y.ARunnableS99S0200000_33;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.IPlayerController;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public final class AlphaTextureView extends GlTextureViewBase implements AlphaPlayerView {

    public AlphaRenderer renderer;
    public Surface surface;
    public IPlayerController playerController;
    public DataSource.ScaleType scaleType;

    public final TextureSurfaceCallback surfaceCallback = new TextureSurfaceCallback(this);
    public float videoWidth;
    public float videoHeight;

    /**
     * Cleared by release; volatile so that isReady sees writes made on another thread.
     */
    public volatile boolean ready;
    public boolean lastFrameHold;
    public boolean elementEventEnabled;

    public AlphaTextureView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        setEGLContextClientVersion(2);
        // The chooser receives this view together with the values 8 and 16 for selecting an EGL
        // config.
        setEGLConfigChooser(new EglConfigChooser(this, 8, 16));
        if (renderer != null) {
            renderer.setSurfaceCallback(surfaceCallback);
        }

        setPreserveEGLContextOnPause(true);
        // Non-opaque, so transparent pixels in the video let the views behind it show.
        setOpaque(false);
    }

    @Override
    public void pauseRenderer() {
        // Requires setVideoRenderer to have run earlier; renderer is used here and in the next two
        // methods without a null check.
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

        // Leaves the old parent before joining the new one; without a parent this is
        // removeFrom(null), which returns false and changes nothing.
        removeFrom(currentParent);

        if (group.indexOfChild(this) == -1) {
            group.addView(this);
        } else {
            return false;
        }
        return true;
    }

    /**
     * @return 解绑成功则返回true
     */
    @Override
    public boolean removeFrom(ViewGroup group) {
        // Returns false only for a null group; any other group yields true.
        if (group == null) return false;
        ViewUtils5.removeFromParent(this, group);
        return true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void release() {
        // The callback's owner is this view, so its own surface is released and reset, after which
        // isReady reports false until a new surface comes in.
        TextureSurfaceCallback callback = surfaceCallback;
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
        // Both dimensions must be positive to replace the stored size; e.g. (1920, 0) keeps the
        // previous values.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
        }

        if (renderer == null) {
            return;
        }
        //尝试重新设置size
        float vw = getMeasuredWidth();
        float vh = getMeasuredHeight();

        // The task carries the measured view size, while the video size stays in the fields above.
        queueEvent(new ARunnableS4S0100002_33(this, vw, vh, 1));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replays the last video size so the renderer is told about each new measured size.
        setVideoSize(videoWidth, videoHeight);
    }

    @Override
    public void setConfigParams(DataSource.DataInfo dataInfo) {
        // Kept before the renderer check so getScaleType reflects this dataInfo even without a
        // renderer; dataInfo must not be null.
        scaleType = dataInfo.getScaleType();
        if (renderer == null) {
            return;
        }
        queueEvent(new ARunnableS99S0200000_33(dataInfo, this, 43));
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
    public void setMaskSrcs(List<MaskSrc> maskSrcs) {
        // Queued without checking for a renderer.
        queueEvent(new ARunnableS99S0200000_33(maskSrcs, this, 44));
    }

    @Override
    public void setVideoRenderer(AlphaRenderer renderer) {
        this.renderer = renderer;
        // Installs the renderer on the base view before passing it the surface callback, then sets
        // render mode 0.
        setRenderer(this.renderer);
        if (this.renderer != null) {
            this.renderer.setSurfaceCallback(surfaceCallback);
        }
        setRenderMode(0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queues a task that carries this view each time the view is attached.
        queueEvent(new ARunnableS89S0100000_4(this, 129));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setEnableElementEvent(boolean enable) {
        // Stored for the AlphaPlayerView contract; setOnElementClickListener below takes no
        // action.
        this.elementEventEnabled = enable;
    }

    @Override
    public void setOnElementClickListener(ElementClickListener listener) {

    }
}
