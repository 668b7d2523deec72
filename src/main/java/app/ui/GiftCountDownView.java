/*
 * Shows a countdown to an absolute end time given in seconds. startCountDown works out the seconds
 * left from the current time and renders them at once through setTimeTextAndWidth. It then stores
 * the end time and posts tickRunnable on a main-looper handler one second later, first removing
 * any pending post. setTimeTextAndWidth picks one of three displays: a finished text with a
 * listener call, a whole-day count, or HH:MM:SS in a fixed width.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public class GiftCountDownView extends FrameLayout {

    public final ScalableTextView2 timerView;

    public final BPEAHandler handler;
    public final ARunnableS111S0100000_26 tickRunnable;

    /**
     * End time in seconds, as last passed to startCountDown.
     */
    public long countDownEnd;

    public final int secondsPerMinute = 60;
    public final int secondsPerHour = 60 * 60;
    public final int secondsPerDay = 24 * 60 * 60;

    public CountDownListener2 listener;

    /**
     * Fixed width given to the timer in HH:MM:SS mode. It is 40 dp rounded to pixels unless
     * changed through setWidthInOneDay.
     */
    public int widthInOneDay = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40));

    /**
     * Zero or less counts as finished, and the listener is called every time such a value arrives,
     * not just the first time.
     */
    public void setTimeTextAndWidth(long remainingSeconds) {
        if (remainingSeconds <= 0) {
            CountDownListener2 listener2 = listener;
            if (listener2 != null) {
                listener2.onCountDownFinished();
            }
            ScalableTextView2 timer = timerView;
            if (timer != null) {
                timer.setText(ResourceUtils4.getString(R.string.nxk));
            }
            TextView layoutTarget = timerView;
            if (layoutTarget != null) {
                ViewGroup.LayoutParams params = layoutTarget.getLayoutParams();
                if (params != null) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the finished text sizes itself
                    // up to the 56 dp maximum set below.
                    params.width = -2;
                    LiveUtilsKt.notifyLayoutChanged(3, this);
                    timer = timerView;
                    if (timer != null) {
                        ViewUtils5.setLayoutParams(timer, params);
                    }
                }
            }
            timer = timerView;
            if (timer != null) {
                timer.setMaxWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(56)));
            }
        } else {
            // Days show only when strictly more than a day is left, so exactly 86400 seconds still
            // shows 24:00:00. Days are truncated: 200000 seconds gives 2.
            if (remainingSeconds > secondsPerDay) {
                ScalableTextView2 timer = timerView;
                if (timer != null) {
                    int num = (int) (remainingSeconds / secondsPerDay);
                    // The plural form is chosen by num, and its {num} placeholder is replaced with
                    // the digits.
                    timer.setText(StringsKt.replace(ResourceUtils4.getQuantityString(R.plurals.m2, num), "{num}", String.valueOf((num)), false));
                }

                ScalableTextView2 layoutTarget = timerView;
                if (layoutTarget != null) {
                    ViewGroup.LayoutParams params = layoutTarget.getLayoutParams();
                    if (params != null) {
                        params.width = -2;
                        LiveUtilsKt.notifyLayoutChanged(3, this);
                    }
                }

                ScalableTextView2 otherTimer = timerView;
                if (otherTimer != null) {
                    otherTimer.setMaxWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(56)));
                }
            } else {
                ScalableTextView2 timer = timerView;
                if (timer != null) {
                    StringBuilder builder = new StringBuilder();
                    // Example: 3725 seconds gives 1 hour, 125 seconds left, 2 minutes and 5
                    // seconds, shown as 01:02:05. Each part is zero-padded only when it has one
                    // digit, and hours here never exceed 24.
                    final long hours = remainingSeconds / secondsPerHour;
                    String h = String.valueOf(hours);
                    if (h.length() <= 1) {
                        builder.append("0");
                    }
                    builder.append(h);
                    builder.append(":");

                    long rem = remainingSeconds - (hours * secondsPerHour);
                    final long minutes = rem / secondsPerMinute;
                    String m = String.valueOf(minutes);
                    if (m.length() <= 1) {
                        builder.append("0");
                    }
                    builder.append(m);
                    builder.append(":");

                    rem = remainingSeconds - (hours * secondsPerHour);
                    final long seconds = rem - (minutes * secondsPerMinute);  //seconds == rem % secondsPerMinute
                    String s = String.valueOf(seconds);
                    if (s.length() <= 1) {
                        builder.append("0");
                    }
                    builder.append(s);
                    timer.setText(builder.toString());
                }

                timer = timerView;
                if (timer != null) {
                    // Uses a fixed width here, unlike the WRAP_CONTENT set by the other two
                    // displays.
                    timer.setWidth(widthInOneDay);
                }
            }
        }
    }

    /**
     * seconds is an end time, compared with the current time divided by 1000. An end that has
     * already passed goes straight to the finished display, but the tick is still posted.
     */
    public final void startCountDown(long seconds) {
        long time = TimeUtils5.currentTimeMillis() / 1000;
        long gap = seconds - time;
        setTimeTextAndWidth(gap);
        countDownEnd = seconds;
        // Removing first means repeated calls never leave two ticks queued.
        handler.removeCallbacks(tickRunnable);
        ViewUtils5.postDelayed(1000L, handler, tickRunnable);
    }

    public final CountDownListener2 getListener() {
        return listener;
    }

    public final void setListener(CountDownListener2 value) {
        listener = value;
    }

    public final int getOneDay$livegift_impl_release() {
        return secondsPerDay;
    }

    public final ScalableTextView2 getTimer() {
        return timerView;
    }

    public final int getWidthInOneDay() {
        return widthInOneDay;
    }

    public final void setWidthInOneDay(int value) {
        widthInOneDay = value;
    }


    public GiftCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the main looper so posted ticks run on the UI thread, where the text may be
        // changed.
        this.handler = new BPEAHandler(Looper.getMainLooper());

        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.hpr, this, true);

        timerView = findViewById(R.id.x8v);
        // findViewById can return null, which is why every use of the timer checks for it.
        if (timerView != null) {
            timerView.setTypeface(TextStyleHelper.getTypeface(timerView.getTextSize(), 500, context));
        }

        tickRunnable = new ARunnableS111S0100000_26(this, 66);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped only when this setting is on. Otherwise a tick that was
        // already posted can still run after detach.
        if (LivePlayActivityLeaksOptSetting.enableGiftCountDownViewLeakOpt()) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
    }

}
