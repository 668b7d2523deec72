/*
 * Mutable record of one audience-monitor entry: a message id, an action type, a background flag
 * and three timestamps, with value equality over all six fields. Because equals and hashCode read
 * public mutable fields, changing any field while an instance is a key in a hash-based set or map
 * moves its hash, and lookups stop finding it.
 */
package app.ui;

public final class AudienceMonitorModel {
    /**
     * Starts at 1 while every other field starts at false or zero, so two freshly built instances
     * are equal.
     */
    public int actionType = 1;
    public boolean enterBackground = false;
    public long enterBackgroundTs = 0L;
    public long enterForegroundTs = 0L;
    public long lastUpdateTs = 0L;
    public long msgId = 0L;

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("LiveAudienceMonitorModel(msgId=").append(this.msgId).append(", lastUpdateTs=").append(this.lastUpdateTs).append(", actionType=").append(this.actionType).append(", enterBackground=").append(this.enterBackground).append(", enterBackgroundTs=").append(this.enterBackgroundTs).append(", enterForegroundTs=").append(this.enterForegroundTs).append(')'));
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in the order equals compares them, using the multiply-by-31 step,
        // so instances that equals accepts get the same hash.
        return (((((((((ViewUtils5.hashLong(this.msgId) * 31) + ViewUtils5.hashLong(this.lastUpdateTs)) * 31) + this.actionType) * 31) + ViewUtils5.hashBoolean(this.enterBackground)) * 31) + ViewUtils5.hashLong(this.enterBackgroundTs)) * 31) + ViewUtils5.hashLong(this.enterForegroundTs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudienceMonitorModel) {
                AudienceMonitorModel audienceMonitorModel = (AudienceMonitorModel) obj;
                if (this.msgId == audienceMonitorModel.msgId) {
                    if (this.lastUpdateTs == audienceMonitorModel.lastUpdateTs) {
                        if (this.actionType == audienceMonitorModel.actionType) {
                            if (this.enterBackground == audienceMonitorModel.enterBackground) {
                                if (this.enterBackgroundTs == audienceMonitorModel.enterBackgroundTs) {
                                    if (this.enterForegroundTs == audienceMonitorModel.enterForegroundTs) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
