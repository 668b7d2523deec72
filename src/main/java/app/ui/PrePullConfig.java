package app.ui;

/**
 * Immutable pre-pull settings: a PullStrategy plus a keep time, a delay time and a timer start
 * timestamp, compared field by field. The no-arg constructor gives PullStrategy.DEFAULT with all
 * three numbers 0.
 */
public final class PrePullConfig {
    public final long delayTime;
    public final long keepTime;
    public final PullStrategy predictType;
    public final long timerStartTS;

    public PrePullConfig() {
        this(PullStrategy.DEFAULT, 0L, 0L, 0L);
    }

    /**
     * Parameters arrive as (strategy, keepTime, delayTime, timerStartTS). All three numbers are
     * longs, so passing them in the wrong order still compiles.
     */
    public PrePullConfig(PullStrategy pullStrategy, long j, long j2, long j3) {
        this.predictType = pullStrategy;
        this.keepTime = j;
        this.delayTime = j2;
        this.timerStartTS = j3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrePullConfig)) {
            return false;
        }
        PrePullConfig prePullConfig = (PrePullConfig) obj;
        // The strategy is compared by reference and checked first, before the numeric fields.
        if (this.predictType != prePullConfig.predictType) {
            return false;
        }
        if (!(this.keepTime == prePullConfig.keepTime)) {
            return false;
        }
        if (!(this.delayTime == prePullConfig.delayTime)) {
            return false;
        }
        return this.timerStartTS == prePullConfig.timerStartTS;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order. With s as the predictType hash and k, d, t as the
        // long hashes, the result is 31*(31*(31*s + k) + d) + t. predictType must be non-null.
        return ViewUtils5.hashLong(this.timerStartTS) + ((ViewUtils5.hashLong(this.delayTime) + ((ViewUtils5.hashLong(this.keepTime) + (this.predictType.hashCode() * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PrePullConfig(");
        newBuilder.append("predictType=");
        newBuilder.append(this.predictType);
        newBuilder.append(", keepTime=");
        newBuilder.append(this.keepTime);
        newBuilder.append(", delayTime=");
        newBuilder.append(this.delayTime);
        newBuilder.append(", timerStartTS=");
        newBuilder.append(this.timerStartTS);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
