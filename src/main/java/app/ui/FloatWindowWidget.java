/*
 * Builds and runs a small floating overlay window of fixed size that shows a video surface with
 * close and expand buttons. The constructor inflates the layout, sizes and positions the window,
 * wires its drag and click listeners and hands the icon, title and bottom views to a
 * FloatWindowCounter. updateVisibility switches between shown and hidden: showing logs a start
 * event, records uptime and starts a five-second poll through a main-thread handler. Hiding
 * reports the elapsed time, removes the view and ends the poll. handleMessage keeps that poll
 * going only while overlay permission lasts.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;
import Y.ARunnableS111S0100000_26;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.api.FloatWindowPlayingNoOverViewPermissionEvent;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FloatWindowWidget extends FloatWindow implements Handler.Callback {
    /**
     * Pixel sizes are fixed once at class load from dp values, and the outline provider also uses
     * them.
     */
    public static final int FLOAT_WINDOW_WIDTH = (int) DisplayUtils3.dpToPx(130.0f);
    public static final int FLOAT_WINDOW_HEIGHT = (int) DisplayUtils3.dpToPx(231.0f);

    public final Context hostContext;
    public final BPEAHandler handler;
    public final View dragHandle;
    public final TextureView videoView;
    public final LiveIconView closeButton;
    public final LiveIconView expandButton;
    public final FloatWindowCounter controller;
    public final View bottomView;
    /**
     * Uptime when the window was last shown, or 0 after a hide; it is used to compute the reported
     * duration.
     */
    public long startTimeMillis;
    public DataChannel dataChannel;

    public FloatWindowWidget() {
        this(ViewUtils5.wrapContext(DisplayUtils3.getHostContext()));
    }

    private FloatWindowWidget(Context context) {
        super(context);
        this.hostContext = context;
        // The handler is bound to the main looper with this widget as its callback, so message 100
        // is handled in handleMessage on the main thread.
        this.handler = new BPEAHandler(Looper.getMainLooper(), this);
        ThemedContext themedContext = new ThemedContext(this.hostContext, StaticInstanceHolder.instance.getTheme());
        View anchorView = ViewUtils5.inflate(R.layout.hkf, ViewUtils5.getInflater(themedContext), null);
        this.anchorView = anchorView;
        // The touch slop is stored in pixels before the drag listener is attached on the next
        // line.
        this.extraOffset = ViewConfiguration.get(this.hostContext).getScaledTouchSlop();
        this.anchorView.setOnTouchListener(new DragTouchListener3(this));
        int width = FLOAT_WINDOW_WIDTH;
        int height = FLOAT_WINDOW_HEIGHT;
        WindowManager.LayoutParams params = this.layoutParams;
        params.width = width;
        params.height = height;
        Runnable runnable = new ARunnableS111S0100000_26(this, 143);
        // The runnable runs at once on the main thread, otherwise it is posted there, so it always
        // executes on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ViewUtils5.post(MainThreadHandler.getHandler(), runnable);
        }
        resetPosition();
        this.dragHandle = anchorView.findViewById(R.id.efv);
        this.videoView = (TextureView) anchorView.findViewById(R.id.x2o);
        this.closeButton = (LiveIconView) anchorView.findViewById(R.id.dq0);
        this.expandButton = (LiveIconView) anchorView.findViewById(R.id.bpy);
        LiveIconView liveIconView = (LiveIconView) anchorView.findViewById(R.id.noi);
        ScalableTextView2 scalableTextView2 = (ScalableTextView2) anchorView.findViewById(R.id.noa);
        this.bottomView = anchorView.findViewById(R.id.no_);
        View dragHandleView = this.dragHandle;
        // Each listener is attached only if its view was found in the inflated layout.
        if (dragHandleView != null) {
            ViewUtils5.setOnThrottleClickListener(new ACListenerS144S0100000_26(this, 231), dragHandleView);
        }
        View bgView = anchorView.findViewById(R.id.dq5);
        if (bgView != null) {
            ViewUtils5.setOnThrottleClickListener(new ACListenerS144S0100000_26(this, 232), bgView);
        }
        // The counter gets the icon, title and bottom views; hiding resets it through reset(true).
        this.controller = new FloatWindowCounter();
        FloatWindowCounter floatWindowCounter = this.controller;
        floatWindowCounter.icon = liveIconView;
        floatWindowCounter.titleView = scalableTextView2;
        floatWindowCounter.bottomView = this.bottomView;
        View clippedView = this.anchorView;
        // This clips the whole window content to the rounded outline.
        if (clippedView != null) {
            clippedView.setOutlineProvider(new FloatWindowOutlineProvider());
            clippedView.setClipToOutline(true);
        }
        ImageLoader9.loadImage(this.closeButton, "tiktok_live_broadcast_demand_8", "float_window_close.png", ImageView.ScaleType.CENTER_CROP);
        ImageLoader9.loadImage(this.expandButton, "tiktok_live_broadcast_demand_8", "float_window_big.png", ImageView.ScaleType.CENTER_CROP);
    }

    public final void resetPosition() {
        // x is the screen width minus a 12 dp margin minus the window width. For example, at 3 px
        // per dp on a 1080 px screen, x = 1080 - 36 - 390 = 654.
        int endX = (PermissionChecker5.getScreenWidth(this.hostContext) - ((int) DisplayUtils3.dpToPx(12.0f))) - FLOAT_WINDOW_WIDTH;
        this.layoutParams.gravity = 8388659;
        this.layoutParams.x = endX;
        // positionX and positionY are kept equal to the window params, so the stored position
        // matches where the window is placed.
        this.positionX = endX;
        this.layoutParams.y = 0;
        this.positionY = 0;
    }

    public final void updateVisibility(boolean show, EndType type) {
        // The method returns early when the request already matches the state: showing while
        // visible, or hiding while hidden.
        if (show == (!this.isHidden)) {
            return;
        }
        if (show) {
            // The duration -1 marks a start report that carries no elapsed time.
            FloatWindowUtils.reportSmallWindowDuration("small_window", -1L, "start", type);
            this.startTimeMillis = SystemClock.uptimeMillis();
            FloatWindowUtils.smallWindowShowing = true;
            EventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_small_window_real_show");
            eventBuilder.putValue(String.valueOf(EnterParams4.getAnchorId()), "anchor_id");
            eventBuilder.putValue(String.valueOf(EnterParams4.getRoomId()), "room_id");
            eventBuilder.send();
            resetPosition();

            Runnable runnable = new ARunnableS111S0100000_26(this, 142);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                ViewUtils5.post(MainThreadHandler.getHandler(), runnable);
            }
            // Message 100 is first scheduled 5000 ms after showing, which starts the
            // overlay-permission poll.
            ViewUtils5.sendEmptyMessageDelayed(100, 5000L, this.handler);
            return;
        }
        FloatWindowUtils.smallWindowShowing = false;
        // The duration is now minus the show time. For example, shown at uptime 10000 and hidden
        // at 25000, it reports 15000 ms.
        FloatWindowUtils.reportSmallWindowDuration("small_window", SystemClock.uptimeMillis() - this.startTimeMillis, "end", type);

        // The view is removed only while attached, and isHidden is set so a second hide returns at
        // the top check.
        if (!this.isHidden) {
            this.windowManager.removeView(this.anchorView);
            this.isHidden = true;
        }
        // Cancelling a running snap animation stops it from moving a window that has been removed.
        ValueAnimator valueAnimator = this.snapAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.snapAnimator.cancel();
        }
        this.startTimeMillis = 0L;
        FloatWindowCounter floatWindowCounter = this.controller;
        if (floatWindowCounter != null) {
            floatWindowCounter.reset(true);
        }
        BaseDataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            dataChannel.VF2(this);
        }
        // Removing pending message 100 and dropping the channel ends the poll, so no permission
        // event is posted after the hide.
        this.handler.removeMessages(100);
        this.dataChannel = null;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // While overlay permission is granted, message 100 reschedules itself every 5000 ms. Once
        // it is lost, the no-permission event class goes to the data channel if one is set, and
        // polling stops.
        if (msg.what == 100) {
            if (PermissionUtils.canDrawOverlays(this.hostContext)) {
                ViewUtils5.sendEmptyMessageDelayed(100, 5000L, this.handler);
            } else {
                DataChannel dataChannel = this.dataChannel;
                if (dataChannel != null) {
                    dataChannel.bG2(FloatWindowPlayingNoOverViewPermissionEvent.class);
                }
                this.handler.removeMessages(100);
            }
        }
        // The method returns true for every message, including ones other than 100.
        return true;
    }
}
