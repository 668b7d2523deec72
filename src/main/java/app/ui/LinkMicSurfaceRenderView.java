/*
 * Wraps a SurfaceView as an AnchorLayoutView. Visibility, bounds, media-overlay, attach and clear
 * requests are posted to the main thread as small tasks that act on the shared surfaceView field.
 * Each of these requests is dropped while a token is set. setUserId sets that token, and hide or
 * release clears it. init and release add and remove a SurfaceTracker callback on the surface
 * holder when the surface state tracker setting is enabled.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnableSurfaceStateTracker;

public final class LinkMicSurfaceRenderView implements AnchorLayoutView {
    /**
     * Fixed at construction and returned by isSurfaceFlag.
     */
    public final boolean surfaceFlag;
    /**
     * Created by init only when the tracker setting is enabled; release unregisters it from the
     * holder.
     */
    public SurfaceTracker<LinkMicSurfaceRenderView> surfaceTracker;
    /**
     * May be null; every task and setZOrder check for null and then do nothing.
     */
    public SurfaceView surfaceView;
    /**
     * A non-null token blocks the posted view operations; setUserId sets it, and hide and release
     * clear it.
     */
    public String token;
    public String linkMicId;

    /**
     * The index is fixed at 0, and setIndex ignores its argument.
     */
    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public boolean isSurfaceFlag() {
        return this.surfaceFlag;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        this.token = null;
    }

    @Override
    public void setVisible(boolean visible) {
        if (this.hasPendingToken()) {
            return;
        }

        // Posted rather than run inline, so the view change happens on the main thread whatever
        // thread the caller is on.
        ViewUtils.runOnMainThread(new SurfaceVisibilityTask(this, visible));
    }

    @Override
    public void setUserId(String userId) {
        this.token = userId;
    }

    @Override
    public void bindId(String linkMicId) {
        this.linkMicId = linkMicId;
    }

    /**
     * SurfaceLayoutTask turns the bounds into a FrameLayout size plus left and top margins.
     */
    @Override
    public void setBounds(Rect bounds) {
        if (hasPendingToken()) {
            return;
        }
        
        ViewUtils.runOnMainThread(new SurfaceLayoutTask(this, bounds));
    }

    /**
     * Applied at once on the calling thread, without the token check or the main-thread posting
     * used by the other setters.
     */
    @Override
    public void setZOrder(int zOrder) {
        SurfaceView view = this.surfaceView;
        if (view != null) {
            SurfaceOutlineHelper.applyOutline(zOrder, (View) view);
        }
    }

    @Override
    public void setMediaOverlay(boolean enable) {
        if (this.hasPendingToken()) {
            return;
        }
        
        ViewUtils.runOnMainThread(new SurfaceOverlayTask(this, enable));
    }

    /**
     * The task constructor takes visible before mediaOverlay, the reverse of this method's
     * parameter order.
     */
    @Override
    public void attachTo(ViewGroup group, int index, boolean mediaOverlay, boolean visible) {
        if (this.hasPendingToken()) {
            return;
        }
        
        ViewUtils.runOnMainThread(new SurfaceAttachTask(this, visible, mediaOverlay, group, index));
    }

    @Override
    public View getView() {
        return this.surfaceView;
    }

    /**
     * Unregisters the tracker only if the setting is enabled at this moment and both the tracker
     * and the holder exist; it then clears any token.
     */
    @Override
    public void release() {
        SurfaceTracker<LinkMicSurfaceRenderView> renderView = null;
        SurfaceHolder holder = null;
        if (LinkMicEnableSurfaceStateTracker.INSTANCE.isEnable()) {
            renderView = this.surfaceTracker;
            if (renderView != null) {
                SurfaceView surface = this.surfaceView;
                if (surface != null) {
                    holder = surface.getHolder();
                }
                if (holder != null) {
                    holder.removeCallback(renderView);
                }
            }
        }
        if (this.token != null) {
            this.token = null;
        }
    }

    /**
     * When the setting is enabled, registers a new SurfaceTracker tagged LinkMicLayoutRenderView
     * on the holder; release removes only the tracker stored in the field.
     */
    @Override
    public void init() {
        if (LinkMicEnableSurfaceStateTracker.INSTANCE.isEnable()) {
            this.surfaceTracker = new SurfaceTracker<>("LinkMicLayoutRenderView", this);
            SurfaceView surface = this.surfaceView;
            if (surface != null) {
                SurfaceHolder holder = surface.getHolder();
                if (holder != null) {
                    holder.addCallback(this.surfaceTracker);
                }
            }
        }
    }

    /**
     * Returns true and logs the token when one is set; callers use it as an early-return guard.
     */
    public boolean hasPendingToken() {
        if (this.token != null) {
            final StringBuilder sb = StringBuilderUtils.newStringBuilder();
            sb.append("checkTokenAndReturn, token:");
            sb.append(this.token);
            Logger20.log("LinkMicLayoutSurfaceRTCView", StringBuilderUtils.build(sb));
            return true;
        }
        return false;
    }

    /**
     * Detaches the surface from its parent on the main thread but keeps the view reference.
     */
    @Override
    public void clearView() {
        if (hasPendingToken()) {
            return;
        }
        
        ViewUtils.runOnMainThread(new SurfaceReleaseTask(this));
    }

    /**
     * tag is stored as the initial linkMicId, and bindId can replace it later.
     */
    public LinkMicSurfaceRenderView(SurfaceView view, String tag, boolean surfaceFlag) {
        this.surfaceView = view;
        this.linkMicId = tag;
        this.surfaceFlag = surfaceFlag;
    }

    @Override
    public String getLinkMicId() {
        return this.linkMicId;
    }
}
