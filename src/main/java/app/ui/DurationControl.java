/*
 * Base for notify items whose time on screen can be resumed after an interruption. Subclasses
 * supply the elapsed, total active and maximum durations. getLengthType classifies the item
 * against minRemainMs. getResumeRemainMs uses that class and maxRecoverRemainMs to pick how long
 * to show the item again. isLongNotifyEnded uses that remainder to decide whether a long notify is
 * over. Most NotifyItem getters return fixed values, and getComponentType defers to the item's
 * display info.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public abstract class DurationControl implements NotifyItem {
    /**
     * Threshold for long notifies: elapsed time below it resumes the whole active time, and a
     * remainder below it counts as ended. It is set by callers and defaults to 0.
     */
    public long maxRecoverRemainMs;
    /**
     * A negative value means no length definition; otherwise it is the largest total active time
     * that still counts as a short notify.
     */
    public long minRemainMs;

    public abstract long getElapsedMs();

    public abstract long getMaxDuration();

    public abstract long getTotalActiveMs();

    @Override
    public final ConsumeType getConsumeType() {
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public String getGuideTag() {
        return null;
    }

    @Override
    public final int getComponentType() {
        return getDisplayInfo().getComponentType();
    }

    @Override
    public final boolean isAllowedToShow() {
        return true;
    }

    @Override
    public final boolean isFocusLocked() {
        return true;
    }

    @Override
    public final Boolean isInView() {
        return null;
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Does nothing for duration-controlled items.
     */
    @Override
    public final void dismiss() {
    }

    @Override
    public PcsToggle getFocusState() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    // 0 = no length definition, 1 = short notify, 2 = long notify
    public final int getLengthType() {
        // Example: with minRemainMs 3000, a total active time of 2000 gives 1 and 8000 gives 2.
        // With minRemainMs -1 the result is 0 whatever the totals are.
        long minRemain = this.minRemainMs;
        if (minRemain < 0) {
            LiveLogger.log("DurationControllable", "LENGTH_NONE");
            return 0;
        } else if (getTotalActiveMs() <= minRemain) {
            LiveLogger.log("DurationControllable", "LENGTH_SHORT_NOTIFY");
            return 1;
        } else {
            LiveLogger.log("DurationControllable", "LENGTH_LONG_NOTIFY");
            return 2;
        }
    }

    /**
     * Each branch records a reason that goes into a single log line together with all the inputs
     * and the result.
     */
    public final long getResumeRemainMs() {
        long remaining;
        String reason;
        // getLengthType runs again for each check, so its log line can appear more than once per
        // call.
        if (getLengthType() == 0) {
            remaining = getMaxDuration();
            reason = "No length definition";
        } else if (getLengthType() == 1) {
            remaining = getTotalActiveMs();
            reason = "Short notify resume as total active duration";
        } else if (getElapsedMs() < this.maxRecoverRemainMs) {
            remaining = getTotalActiveMs();
            reason = "Long notify not reach maxRecoverRemainMs, resume as total active duration";
        } else if (getTotalActiveMs() - getElapsedMs() >= this.maxRecoverRemainMs) {
            remaining = getTotalActiveMs() - getElapsedMs();
            reason = "Long notify remain duration more than maxRecoverRemainMs, resume as remain duration";
        } else {
            remaining = 0;
            reason = "Long notify remain duration less than maxRecoverRemainMs, remain duration 0";
        }
        LiveLogger.log("DurationControllable", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(reason).append(", total active: ").append(getTotalActiveMs()).append(", elapsed: ").append(getElapsedMs()).append(", remaining: ").append(remaining).append(", default remaining: ").append(getMaxDuration())));
        return remaining;
    }

    public final boolean isLongNotifyEnded() {
        // Only long notifies can end; short notifies and items with no length definition always
        // report false.
        if (getLengthType() != 2) {
            LiveLogger.log("DurationControllable", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Not long notify, not end, total active: ").append(getTotalActiveMs()).append(", elapsed: ").append(getElapsedMs()).append(", remaining: ").append(getResumeRemainMs()).append(", default remaining: ").append(getMaxDuration())));
            return false;
        } else if (getResumeRemainMs() < this.maxRecoverRemainMs) {
            LiveLogger.log("DurationControllable", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Long notify, remaining duration less than maxRecoverRemainMs, end, total active duration: ").append(getTotalActiveMs()).append(", elapsed duration: ").append(getElapsedMs()).append(", remaining: ").append(getResumeRemainMs()).append(", default remaining: ").append(getMaxDuration())));
            return true;
        } else {
            LiveLogger.log("DurationControllable", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Default, not end, total active: ").append(getTotalActiveMs()).append(", elapsed: ").append(getElapsedMs()).append(", remaining: ").append(getResumeRemainMs()).append(", default remaining: ").append(getMaxDuration())));
            return false;
        }
    }
}
