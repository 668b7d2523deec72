/*
 * Abstract preload task that exposes timing, key, priority, entry and request data. Callers set
 * its start and end times.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry;

public abstract class PreloadTask25 {
    public abstract long getDelay();

    public abstract long getEndTime();

    public abstract long getExpireTime();

    public abstract String getKey();

    /**
     * The tag defaults to null unless a subclass overrides it.
     */
    public String getTag() {
        return null;
    }

    public abstract ECPreloadEntry getEntry();

    public abstract int getPriority();

    public abstract TaskFeedbackInfo getRequest();

    public abstract long getStartTime();

    public abstract void setEndTime(long time);

    public abstract void setStartTime(long time);

    /**
     * The prepare and release hooks do nothing by default.
     */
    public void onPrepare() {}

    public void onRelease() {}
}
