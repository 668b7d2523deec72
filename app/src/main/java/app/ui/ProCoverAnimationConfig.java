/*
 * Immutable value holding five cover-animation settings: an on/off flag, a per-day cap, a show
 * duration, a playback threshold in seconds and an interval. equals and hashCode both cover all
 * five fields, so two configs with equal values compare equal and hash alike.
 */
package app.ui;

public final class ProCoverAnimationConfig {
    public final boolean enable;
    public final int maxShowPerDay;
    /**
     * In seconds: CoverFadeOutListener multiplies it by 1000 to get the delay in milliseconds
     * before it posts its delayed runnable.
     */
    public final int showDuration;
    public final int showAfterPlaybackSeconds;
    public final long showInterval;

    /**
     * Defaults are disabled, 3 for each int field and 300 for showInterval.
     */
    public ProCoverAnimationConfig() {
        this(false, 3, 3, 3, 300);
    }

    public ProCoverAnimationConfig(boolean enable, int maxShowPerDay, int showDuration, int showAfterPlaybackSeconds, long showInterval) {
        this.enable = enable;
        this.maxShowPerDay = maxShowPerDay;
        this.showDuration = showDuration;
        this.showAfterPlaybackSeconds = showAfterPlaybackSeconds;
        this.showInterval = showInterval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProCoverAnimationConfig) {
                boolean z = this.enable;
                ProCoverAnimationConfig proCoverAnimationConfig = (ProCoverAnimationConfig) obj;
                // If any one field differs, the negated disjunction is false, so control falls
                // through to return false.
                if (!(z != proCoverAnimationConfig.enable || this.maxShowPerDay != proCoverAnimationConfig.maxShowPerDay || this.showDuration != proCoverAnimationConfig.showDuration || this.showAfterPlaybackSeconds != proCoverAnimationConfig.showAfterPlaybackSeconds || this.showInterval != proCoverAnimationConfig.showInterval)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier hash over the fields in declaration order, with the boolean and
        // the long turned into ints by the ViewUtils5 helpers.
        return (((((((ViewUtils5.hashBoolean(this.enable) * 31) + this.maxShowPerDay) * 31) + this.showDuration) * 31) + this.showAfterPlaybackSeconds) * 31) + ViewUtils5.hashLong(this.showInterval);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("ProCoverAnimationConfig(enable=").append(this.enable).append(", maxShowPerDay=").append(this.maxShowPerDay).append(", showDuration=").append(this.showDuration).append(", showAfterPlaybackSeconds=").append(this.showAfterPlaybackSeconds).append(", showInterval=").append(this.showInterval).append(')'));
    }
}
