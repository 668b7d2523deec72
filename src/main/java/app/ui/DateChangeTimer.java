/*
 * Posts one callback on the main looper, timed for the next day boundary taken from DayClock.
 * scheduleDateChange wraps the shared TouchPointRefreshTask in a DateChangeRunnable and hands it
 * to ViewUtils5 with a millisecond delay; the listener list and scheduled flag are static state
 * that this method leaves untouched.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

public final class DateChangeTimer {

    public static final DateChangeTimer instance = new DateChangeTimer();
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public static final List<DateChangeListener> listeners = new ArrayList<>();
    public static boolean scheduled;
    public static final TouchPointRefreshTask callback = new TouchPointRefreshTask();

    // Posts the callback one day after the clock's day start, less the seconds already passed.
    public static void scheduleDateChange() {
        DayClock cal = DayClock.instance;
        int currentSeconds = DayClock.getCurrentSeconds();
        // With day start 1,000,000 s and now 1,003,600 s, the delay is 82,800 s, posted as
        // 82,800,000 ms.
        long delay = DayClock.getDayStartSeconds(cal) + 86400 - currentSeconds;
        ViewUtils5.postDelayed(delay * 1000L, handler, new DateChangeRunnable(callback));
    }
}
