/*
 * Touch-consuming view that turns raw touch events into long-press and tap callbacks. On down it
 * records the position and time and posts longPressRunnable after timeInterval ms; movement past
 * the touch slop, a second pointer, up or cancel remove it. Releases within timeInterval are
 * forwarded to tapListener, and an optional touchHandler that reports a gesture as handled
 * suppresses both the long-press timer and tap forwarding. If longPressTriggered is set when the
 * press ends, longPressMonitor is told the press is over.
 */
package app.ui;

import Y.DispatchingClickListener;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService;

public class LongPressListener extends View {
    public static final int INITIAL_STATE = 0;
    /**
     * Position of the last down event, compared with each move to decide whether the finger left
     * the touch slop.
     */
    public float downX;
    public float downY;
    /**
     * elapsedRealtime at the last down event; an up or cancel sooner than timeInterval after it
     * counts as a tap.
     */
    public long downTime;
    /**
     * Caller's listener from setOnClickListener; the view itself is given a
     * DispatchingClickListener instead.
     */
    public View.OnClickListener clickListener;
    public MoreOptionsAnchor listener;
    /**
     * Reset on every up or cancel; if it is true at that moment, longPressMonitor.onPressEnd runs
     * first.
     */
    public boolean longPressTriggered;
    public float moveX;
    public float moveY;
    /**
     * Posted on down after timeInterval ms and cancelled on up, cancel, a second pointer, or
     * movement beyond touchSlop.
     */
    public final LongPressRunnable longPressRunnable;
    public LongPressMonitor longPressMonitor;
    public View.OnTouchListener tapListener;
    public ReadyChecker longPressInterceptor;
    public TouchHandler touchHandler;
    /**
     * Starts at -1 and is replaced in the constructor by the platform's scaled touch slop.
     */
    public int touchSlop;
    /**
     * Long-press delay and tap cutoff in milliseconds, 500 unless changed by setTimeInterval.
     */
    public int timeInterval;

    /**
     * throw null raises a NullPointerException, so this constructor never yields an instance.
     */
    public LongPressListener() {
        super(null);
        throw null;
    }

    public LongPressListener(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = -1;
        timeInterval = 500;

        longPressRunnable = new LongPressRunnable(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewUtils2.setClickListener(this, new NoOpClickListener22());
    }

    public MoreOptionsAnchor getListener() {
        return listener;
    }

    public View.OnTouchListener getTapListener() {
        return tapListener;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Advertises long-click to accessibility services, since long presses here come from raw
        // touch timing.
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Tracing enter and exit must pair: every return path calls exit only when enter returned
        // true.
        boolean tracing = MethodIDManager.enter(196695);
        // A disabled view consumes nothing and skips the timer, the tap listener, the touch
        // handler and super.
        if (!isEnabled()) {
            TouchLogger.INSTANCE.getClass();
            TouchLogger.logMessage("LongPressLayout isNotEnable");
            if (tracing) {
                MethodIDManager.exit();
            }
            return false;
        }
        int action = event.getActionMasked();
        // Masked action codes: 0 down, 1 up, 2 move, 3 cancel, 5 second pointer down.
        switch (action) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                this.downTime = SystemClock.elapsedRealtime();
                TouchHandler handler = this.touchHandler;
                // The long-press timer is not armed while the touch handler reports the gesture as
                // handled.
                if (handler == null || !handler.isHandled()) {
                    RunnableScheduler.postDelayed(this.longPressRunnable, this.timeInterval);
                }
                // The tap listener sees the down only when the handler is idle; otherwise a log
                // line records whether a tap listener exists at all.
                if (this.tapListener != null) {
                    TouchHandler touchHandler = this.touchHandler;
                    if (touchHandler == null || !touchHandler.isHandled()) {
                        this.tapListener.onTouch(this, event);
                        break;
                    }
                }
                TouchLogger.INSTANCE.getClass();
                String msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("mTapListener do not onTouch ")
                        .append(this.tapListener != null));
                TouchLogger.logMessage(msg);
                break;

            case 1:
            case 3:
                RunnableScheduler.cancel(this.longPressRunnable);
                // Only a quick release reaches the tap listener: with the default 500 ms, an up at
                // 320 ms is forwarded and one at 600 ms is not; cancel takes the same path.
                if (SystemClock.elapsedRealtime() - this.downTime < this.timeInterval && this.tapListener != null) {
                    TouchHandler touchHandler = this.touchHandler;
                    if (touchHandler == null || !touchHandler.isHandled()) {
                        this.tapListener.onTouch(this, event);
                    }
                }
                if (this.longPressMonitor != null && this.longPressTriggered) {
                    this.longPressMonitor.onPressEnd();
                }
                this.longPressTriggered = false;
                break;

            case 2:
                this.moveX = event.getX();
                this.moveY = event.getY();
                float deltaX = Math.abs(this.downX - this.moveX);
                float deltaY = Math.abs(this.downY - this.moveY);
                int touchSlop = this.touchSlop;
                // Leaving the slop on either axis cancels the long press: with slop 24, moving 30
                // px right cancels it while 20 px right and 20 px down does not. Moves still go to
                // the tap listener either way.
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    RunnableScheduler.cancel(this.longPressRunnable);
                }
                if (this.tapListener != null) {
                    this.tapListener.onTouch(this, event);
                }
                break;

            case 5:
                // A second finger cancels the pending long press.
                RunnableScheduler.cancel(this.longPressRunnable);
                if (this.tapListener != null) {
                    this.tapListener.onTouch(this, event);
                }
                break;

            default:
                break;
        }
        // Every event of an enabled view, whatever the switch did, also reaches the touch handler
        // and super, and is consumed by returning true.
        TouchHandler touchHandler = this.touchHandler;
        if (touchHandler != null) {
            touchHandler.handleTouch(event);
        }
        // View's default handling still runs here, so the listener installed by setOnClickListener
        // can fire.
        super.onTouchEvent(event);
        if (tracing) {
            MethodIDManager.exit();
        }
        return true;
    }

    public void setEnableSimulateClick(boolean simulateClick) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling logs up to three stack frames when the motion-event monitor setting is on, so
        // the log shows the callers; enabling is never logged.
        if (!enabled) {
            TouchLogger.INSTANCE.getClass();
            MotionEventMonitorConfig.INSTANCE.getClass();
            if (Boolean.valueOf(((Boolean) MotionEventMonitorConfig.enabled.getValue()).booleanValue()).booleanValue()) {
                StackTraceElement[] stack = new Throwable().getStackTrace();
                StringBuilder sb = new StringBuilder("LongPressLayout set not enable: ");
                int length = stack.length;
                // Frame 0 is setEnabled itself, because the Throwable is created in this method.
                int max = length > 3 ? 3 : length;
                for (int i = 0; i < max; i++) {
                    StackTraceElement elem = stack[i];
                    sb.append(elem.getClassName());
                    sb.append(".");
                    sb.append(stack[i].getMethodName());
                    sb.append(" ");
                    sb.append(stack[i].getLineNumber());
                    sb.append("\n");
                }
                String msg = sb.toString();
                CrashlyticsWrapperService.getInstance().log(3, "MotionEventALog", msg);
            }
        }
        super.setEnabled(enabled);
    }

    public void setListener(MoreOptionsAnchor listener) {
        this.listener = listener;
    }

    public void setLongPressInterceptor(ReadyChecker interceptor) {
        this.longPressInterceptor = interceptor;
    }

    public void setLongPressMonitor(LongPressMonitor monitor) {
        this.longPressMonitor = monitor;
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // The caller's listener is kept in clickListener rather than registered directly on the
        // view.
        super.setOnClickListener(new DispatchingClickListener(this, 106));
        this.clickListener = clickListener;
    }

    public void setScrollMode(boolean scrollMode) {
    }

    public void setTapListener(View.OnTouchListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setTimeInterval(int interval) {
        // No check on the value: with 0 or less, no release ever counts as a tap, because the
        // elapsed time is never below it.
        this.timeInterval = interval;
    }

    public void setVideoScalingListener(TouchHandler handler) {
        // The handler set here receives every event and, while it reports isHandled, blocks the
        // long-press timer and tap forwarding on down and release.
        this.touchHandler = handler;
    }
}
