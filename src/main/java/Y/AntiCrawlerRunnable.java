/*
 * Defers an anti-crawler check on the controller until an activity is in the foreground, with
 * dispatchIndex choosing the step. Index 1 checks at once when ActivityTracker has a current
 * activity, and otherwise posts an index 0 copy one second later. Index 0 checks if an activity
 * exists by then, and otherwise clears the controller's checking flag. Both steps run between
 * TraceLogger begin and end calls.
 */
package Y;

import X.ActivityTracker;
import X.AntiCrawlerController;
import X.ExceptionFilter;
import X.HandlerUtils;
import X.TraceLogger;

import android.app.Activity;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public class AntiCrawlerRunnable implements Runnable {
    /**
     * Selects the branch in run; only 0 and 1 do anything, and any other value makes run a no-op.
     */
    public final int dispatchIndex;
    public Object target;
    public String text;
    public int code;

    public AntiCrawlerRunnable(AntiCrawlerController antiCrawlerController, int i, String str, int i2) {
        this.dispatchIndex = i2;
        this.target = antiCrawlerController;
        this.code = i;
        this.text = str;
    }

    // Runs the check now if an activity is available, otherwise retries once after a second.
    private void checkActivityOrRetry() {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            ((AntiCrawlerController) this.target).performCheck(this.code, activity, this.text);
            return;
        }
        // The reposted copy has index 0, which never reposts, so the chain stops after this one
        // retry.
        HandlerUtils.postDelayed(1000L, new BPEAHandler(),
                new AntiCrawlerRunnable((AntiCrawlerController) this.target, this.code, this.text, 0));
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                String str = "AntiCrawlerNode@c051.doAntiCrawler$1$1";
                TraceLogger.begin(str);
                try {
                    Activity activity = ActivityTracker.getCurrentActivity();
                    // When there is still no activity on the retry, the checking flag is set back
                    // to false, which ends this attempt without running the check.
                    if (activity != null) {
                        ((AntiCrawlerController) this.target).performCheck(this.code, activity, this.text);
                    } else {
                        ((AntiCrawlerController) this.target).checking.set(false);
                    }
                } catch (Throwable th) {
                    // A throwable that ExceptionFilter rejects propagates; an accepted one is
                    // swallowed, and the trace is still ended.
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                break;
            case 1:
                String str2 = "AntiCrawlerNode@c051.doAntiCrawler$1";
                TraceLogger.begin(str2);
                try {
                    checkActivityOrRetry();
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str2);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }
}
