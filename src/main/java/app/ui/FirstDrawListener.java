/*
 * Draw listener that acts only on its first onDraw. While resumeTracking is on, it passes the
 * shared extras to the owner's callback. It then queues a report built from a copy of the extras,
 * the owner's launch type and creation time, and resets that state. Removal is posted to the
 * handler because ViewTreeObserver does not allow a draw listener to be removed during draw
 * dispatch.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ActivityStartupObserver owner;

    public final Activity activity;
    public final ViewTreeObserver observer;
    public boolean done = false;

    public FirstDrawListener(ActivityStartupObserver owner, Activity activity, ViewTreeObserver observer) {
        this.owner = owner;
        this.activity = activity;
        this.observer = observer;
    }

    @Override public final void onDraw() {
        if (done) {
            return;
        }
        done = true;

        if (ActivityStartupObserver.resumeTracking) {
            StartupCallback callback = owner.callback;
            if (callback != null) {
                callback.onFirstDraw(activity, ActivityStartupObserver.extras);
            }

            // 平台上报
            reportColdBootToPlatform(activity.getClass().getSimpleName());

            // 全局恢复冷启动状态
            owner.launchType = 1;
            owner.createdTime = 0L;
            ActivityStartupObserver.extras.clear();
            ActivityStartupObserver.resumeTracking = false;
        }

        // 注销 listener
        ApiProxies.postRunnable(this.owner.handler, () -> observer.removeOnDrawListener(this));
    }

    private void reportColdBootToPlatform(String activityName) {
        // 上报采集的时间
        HashMap<String, Object> launchInfo = new HashMap<>(ActivityStartupObserver.extras);

        BackgroundTasks.post(new ColdBootReportTask(owner, launchInfo, owner.launchType, owner.createdTime, activityName, System.currentTimeMillis()));
    }
}
