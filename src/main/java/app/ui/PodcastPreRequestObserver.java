/*
 * Handles foreground and background switch events and may trigger a hot-start podcast pre-request.
 * It continues only for a logged-in user with at least 50 followers, on a foreground event, when
 * the configured interval is positive. It compares today's day value with the last requested day
 * plus the interval in calendar days and logs all three dates. When the request is due, it loads
 * podcast data and records the current time as the last request time.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LivePodcastHotStartPreRequestSetting;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PodcastPreRequestObserver<T> implements Consumer2 {

    /**
     * Shared singleton with no state of its own; the last request time is kept in LiveSettings3.
     */
    public static final PodcastPreRequestObserver INSTANCE =
            new PodcastPreRequestObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LivePodcastDataManager@2f90.initBackgroundObserver$1");
        BackgroundSwitchEvent event = (BackgroundSwitchEvent) obj;

        IUserService userService = ServiceManager.get().getService(IUserService.class);
        if (userService != null && userService.isLogin()) {
            // A follower count of 49, or any background event, skips the pre-request.
            if (userService.getCurrentUser().getFollowerCount() >= 50 && !event.isBackground) {
                LivePodcastHotStartPreRequestSetting setting =
                        LivePodcastHotStartPreRequestSetting.INSTANCE;
                int interval = setting.getInterval();
                // A zero or negative interval turns off the pre-request entirely.
                if (interval > 0) {
                    Long lastTime = (Long) LiveSettings3.lastPodcastRequestTime.get();
                    // With no stored time, or a non-positive one, lastDay stays 0 (the epoch), so
                    // any current day is past the allowed day and the request runs.
                    long lastDay = 0L;
                    if (lastTime != null) {
                        long value = lastTime.longValue();
                        if (value > 0) {
                            lastDay = PodcastDateUtils.toDay(value);
                        }
                    }
                    // Both the stored time and the current time go through the same toDay
                    // conversion, so they are compared on the same basis.
                    long nowDay = PodcastDateUtils.toDay(System.currentTimeMillis());
                    // The next pre-request is allowed "interval" days after the last requested day.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTimeInMillis(lastDay);
                    // Field 5 is Calendar.DATE, so interval days are added in the default time
                    // zone. Example: a last day of the 10th with an interval of 3 gives an allowed
                    // day of the 13th.
                    calendar.add(5, interval);
                    long allowedDay = calendar.getTimeInMillis();
                    // Date format with a zone offset, used only for the debug log below.
                    DateFormat dateFormat =
                            new SimpleDateFormat("yyyy-MM-dd Z", Locale.US);
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    Logger26.info("LivePodcastDataManager", DiffLogSink.build(StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                            .append("\n                |Date Check Debug:\n                |Last request day: ")
                            .append(dateFormat.format(new Date(lastDay)))
                            .append("\n                |Current day: ")
                            .append(dateFormat.format(new Date(nowDay)))
                            .append("\n                |Allowed day: ")
                            .append(dateFormat.format(new Date(allowedDay)))
                            .append("\n                |Interval days: ")
                            .append(setting.getInterval())
                            .append("\n            ")))
                    );
                    // Example: with a last day of the 10th and an interval of 3, nothing happens
                    // on the 12th, and the request runs on the 13th or later.
                    if (nowDay >= allowedDay) {
                        LivePodcastDataManager.loadPodcastData("pre_request_hot", null);
                        // Stores the exact current time rather than the day value; the next check
                        // converts it again with toDay.
                        LiveSettings3.lastPodcastRequestTime.set(System.currentTimeMillis());
                        Logger26.info("LivePodcastDataManager", "return foreground");
                    }
                }
            }
        }
        TraceLogger.end("LivePodcastDataManager@2f90.initBackgroundObserver$1");
    }
}
