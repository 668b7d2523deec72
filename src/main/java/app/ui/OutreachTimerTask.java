/*
 * Outreach task named outreach_timer that keeps timers by name in insertion order. init installs a
 * TimerOperator wrapping this task as the PSPFeedUtils instance, and stopTimer cancels a named
 * timer and drops it.
 */
package app.ui;

import com.tiktok.strategycenterengine.utils.PSPFeedUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;

public final class OutreachTimerTask extends OutreachTask {
    // 封装对定时器的管理工作
    public final Map<String, Timer> timers = new LinkedHashMap<>();

    @Override
    public final void init() {
        PSPFeedUtils.setInstance(new TimerOperator(this));
    }

    @Override
    public final String getTaskName() {
        return "outreach_timer";
    }

    /**
     * An unknown name does no harm: nothing is cancelled, remove does nothing, and the stop
     * message still prints.
     */
    public final void stopTimer(String timerName) {
        Timer timer = (Timer) this.timers.get(timerName);
        if (timer != null) {
            timer.cancel();
        }
        this.timers.remove(timerName);
        System.out.println("Timer '" + timerName + "' stopped.");
    }
}
