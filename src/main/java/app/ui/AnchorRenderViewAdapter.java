/*
 * Adapts the anchor's render view, held in LinkMicLayoutAnchorParams on a DataChannel, to the
 * LinkMicLayer interface. clearView, setVisible, attachTo, setBounds and setMediaOverlay first
 * check token: when it is non-null they log and skip; otherwise they post a task to the main
 * thread. setUserId sets the token, and hide, show and release clear it. show and release also
 * post a ReleaseAnchorRtcViewTask; release unregisters only when the layout host is destroyed.
 * init registers this adapter with the params and, when the surface tracker setting is on, adds a
 * SurfaceHolder callback that the release task later removes.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.api.RoundAnchorStreamCornerEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnableSurfaceStateTracker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AnchorRenderViewAdapter implements LinkMicLayer {

    //Data channel
    public final DataChannel channel;
    /**
     * Queried in release. A destroyed host makes the release task also unregister this adapter
     * from the params.
     */
    public final LifecycleHost layoutHost;
    public AnchorRenderViewAdapter(DataChannel channel, LifecycleHost layoutHost){
        this.channel = channel;
        this.layoutHost = layoutHost;
    }

    public String linkMicId = "";
    /**
     * Stays -1 until setIndex or an attach task assigns a z index.
     */
    public int index = -1;
    /**
     * Final and false, so isEnabled always returns false.
     */
    public final boolean enabled = false;
    /**
     * While non-null, the guarded view operations are skipped. It holds the last value given to
     * setUserId.
     */
    public String token = null;

    public SurfaceTracker<AnchorRenderViewAdapter> surfaceCallback = null;

    /**
     * Set by AddToParentSafeTask on the first attach and cleared by ReleaseAnchorRtcViewTask. It
     * tells whether the view currently needs removing.
     */
    public boolean startFlag = false;
    public final String logTag = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("").append("AnchorRenderViewAdapter"));


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public View getView(){
        // Looked up on every call rather than cached, so it returns null whenever the channel or
        // the params are absent.
        LinkMicLayoutAnchorParams params = null;
        if (channel != null) {
            params = (LinkMicLayoutAnchorParams) channel.cd0(LayoutEventHolder.class);
        }
        if(params !=null){
            return params.view;
        }else{
            return null;
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public void release() {
        // Read before the task is posted. The unregister decision therefore reflects the host's
        // state at call time, not at run time.
        boolean scene = layoutHost.isDestroyed();
        if (token != null) {
            token = null;
        }
        LiveUtilsKt.runOnMainThread(new ReleaseAnchorRtcViewTask(this, scene, "release"));
    }

    @Override
    public void clearView() {
        if (getCheckTokenAndReturnToken()) {
            return;
        }
        LiveUtilsKt.runOnMainThread(new RemoveFromParentTask(this));
    }

    @Override
    public void hide() {
        // 清空 token
        token = null;
    }

    @Override
    public void show() {
        if (token != null) {
            token = null;
        }
        // Removes the view if it was attached but keeps this adapter registered with the params.
        LiveUtilsKt.runOnMainThread(new ReleaseAnchorRtcViewTask(this, false, "layout end"));
    }

    @Override
    public void bindId(String linkMicId) {
     this.linkMicId = linkMicId;
    }

    @Override
    public String getLinkMicId() {
        return linkMicId;
    }

    @Override
    public void setUserId(String userId) {
        token = userId;
    }

    @Override
    public void init(){
        LinkMicLayoutAnchorParams params = null;
        if(channel!=null){
             params = (LinkMicLayoutAnchorParams) channel.cd0(LayoutEventHolder.class);
        }
        String msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("init, render view:").append(params != null && params.view != null ? LiveUtilsKt.describeView(params.view) : null));
        Logger26.info(logTag, msg);
        if (params !=null) {
            params.registerController(this);
        }
        // The callback is created only when the setting is on. It is added only when the render
        // view is a SurfaceView with a holder.
        if (LinkMicEnableSurfaceStateTracker.INSTANCE.isEnable()) {
            this.surfaceCallback = new SurfaceTracker<>(logTag, this);
            if (params !=null && params.view instanceof SurfaceView) {
                SurfaceView surfaceView = (SurfaceView) params.view;
                if (surfaceView != null) {
                    SurfaceHolder holder = surfaceView.getHolder();
                    if (holder != null) {
                        holder.addCallback(surfaceCallback);
                    }
                }
            }
        }
    }

    // token 存在时记录日志并返回 true，调用方据此跳过后续操作
    public final boolean getCheckTokenAndReturnToken(){

        if (token !=null) {
            String log = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("checkTokenAndReturn, token:").append(token));
            Logger26.info(logTag, log);
            return true;
        }
        return false;
    }

    @Override
    public void setVisible(boolean show) {
        if (getCheckTokenAndReturnToken()) {
            return;
        }
        LiveUtilsKt.runOnMainThread(new SetVisibleTask(this, show));
    }

    @Override
    public void attachTo(ViewGroup viewGroup, int i, boolean b, boolean b2) {
        if (getCheckTokenAndReturnToken()) {
            return;
        }
        // The argument order differs from the task constructor: i is the z index, b2 the
        // visibility and b the media-overlay flag. startFlag is captured now, before the task
        // runs.
        LiveUtilsKt.runOnMainThread(new AddToParentSafeTask(this, viewGroup, startFlag, i, b2, b));
    }

    @Override
    public void setBounds(Rect rect){
        if (getCheckTokenAndReturnToken()) {
            return;
        }
        LiveUtilsKt.runOnMainThread(new UpdateSizeTask(this, rect));
    }

    @Override
    public void setZOrder(int z) {
        // Not guarded by token. It sends z over the channel via Py0, keyed on
        // RoundAnchorStreamCornerEvent, and does nothing when there is no channel.
        DataChannel channel = this.channel;
        if (channel !=null) {
            channel.Py0(RoundAnchorStreamCornerEvent.class, Integer.valueOf(z));
            return;
        }
        return;
    }

    @Override
    public void setMediaOverlay(boolean isMediaOverlay){
        if (getCheckTokenAndReturnToken()) {
            return;
        }
        LiveUtilsKt.runOnMainThread(new SetMediaOverlayTask(this, isMediaOverlay));
    }

    /**
     * Packs the four margins into a Rect for logging. For example, margins 10, 20, 30, 40 give
     * Rect(10, 20, 30, 40). Params without margins give null.
     */
    public static Rect marginsToRect(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            return new Rect(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        }
        return null;
    }
}
