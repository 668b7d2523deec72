/*
 * Mutable holder for four long timing and count settings, compared, hashed and printed by value;
 * each field starts at -1, so an unset value can be told apart from zero.
 */
package app.ui;

public final class GoLiveGuideStrategy {
    public long delayShowTime;
    public long interval;
    public long maxCount;
    public long showDuration;

    public GoLiveGuideStrategy() {
        this(0);
    }

    /**
     * The int argument is never read, so both constructors build the same object with all four
     * fields at -1.
     */
    public GoLiveGuideStrategy(int i) {
        this.delayShowTime = -1L;
        this.showDuration = -1L;
        this.interval = -1L;
        this.maxCount = -1L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoLiveGuideStrategy)) {
            return false;
        }
        GoLiveGuideStrategy goLiveGuideStrategy = (GoLiveGuideStrategy) obj;
        if (this.delayShowTime != goLiveGuideStrategy.delayShowTime) {
            return false;
        }
        if (this.showDuration != goLiveGuideStrategy.showDuration) {
            return false;
        }
        if (this.interval != goLiveGuideStrategy.interval) {
            return false;
        }
        return this.maxCount == goLiveGuideStrategy.maxCount;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with the usual multiplier 31, in the same field order that
        // equals compares, so equal objects hash alike.
        return ((ViewUtils5.hashLong(this.delayShowTime) * 31 + ViewUtils5.hashLong(this.showDuration)) * 31 + ViewUtils5.hashLong(this.interval)) * 31 + ViewUtils5.hashLong(this.maxCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LivePreviewGoLiveGuideStrategy(delayShowTime=");
        sb.append(this.delayShowTime);
        sb.append(", showDuration=");
        sb.append(this.showDuration);
        sb.append(", interval=");
        sb.append(this.interval);
        sb.append(", maxCount=");
        sb.append(this.maxCount);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
