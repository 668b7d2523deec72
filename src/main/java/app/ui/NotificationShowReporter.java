/*
 * Runnable that sends a profile_center_notification_show event with the business, notification
 * type and banner show count, plus a number count whose key depends on a feature gate, inside a
 * named trace section.
 */
package app.ui;

public final class NotificationShowReporter implements Runnable {
    public final String business;
    public final int bannerShowCount;
    public final int numberCount;
    public final String notificationType;

    /**
     * Argument order is business, notificationType, bannerShowCount, numberCount.
     */
    public NotificationShowReporter(String str, String str2, int i, int i2) {
        this.business = str;
        this.notificationType = str2;
        this.bannerShowCount = i;
        this.numberCount = i2;
    }

    public final void reportShow() {
        String str = this.business;
        String str2 = this.notificationType;
        int i = this.bannerShowCount;
        int i2 = this.numberCount;
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.put("business", str);
        eventParams7.put("type", str2);
        eventParams7.putInt(i, "banner_show_cnt");
        // The same numberCount goes under number_show_cnt when the number style is on and under
        // reddot_show_cnt otherwise; only one of the two keys is set.
        if (MoreFeaturesGate.isNumberStyleEnabled()) {
            eventParams7.putInt(i2, "number_show_cnt");
        } else {
            eventParams7.putInt(i2, "reddot_show_cnt");
        }
        EventTracker43.trackEventAll("profile_center_notification_show", eventParams7.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("MenuReport@a9c2.reportProfileCenterNotificationShow$1");
        try {
            reportShow();
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace still ends; others are rethrown
            // before TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MenuReport@a9c2.reportProfileCenterNotificationShow$1");
    }
}
