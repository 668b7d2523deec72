/*
 * Immutable settings for daily clustering, built from constructor arguments that a bit mask can
 * override field by field, with value-based equality, hashing and a field-by-field string form.
 * Each of the ten fields has one mask bit that swaps in a fixed default. The two score weights
 * have no argument at all, so only their mask bits decide them. equals and hashCode cover the same
 * ten fields, so configs that compare equal also hash alike.
 */
package app.ui;

/**
 * 日常聚类策略配置。
 */
public final class DailyStrategyConfig {

    /**
     * Mask 384 sets only bits 0x80 and 0x100, so this instance takes every other field from the
     * arguments, giving photo weight 1.0, video weight 2.0 and maxClustersPerStrategy 1. The
     * no-argument constructor sets all bits and gets 5 there, so it does not equal DEFAULT.
     */
    public static final DailyStrategyConfig DEFAULT = new DailyStrategyConfig(
            30,
            50,
            3.0,
            50,
            50,
            true,
            3,
            1,
            384
    );

    public final int timeWindowDays;
    public final int assetCountThreshold;
    public final double averageMultiplier;
    public final int downsampleThreshold;
    public final int downsampleTargetCount;
    public final boolean fallbackToMax;
    public final int minAssetCount;
    /**
     * A mask without bits 0x80 or 0x100 leaves the matching weight at 0.0, and weightedScore then
     * counts nothing for that media kind.
     */
    public final double scoreWeightPhoto;
    public final double scoreWeightVideo;
    public final int maxClustersPerStrategy;

    // defaultsMask 的每一位表示对应字段取默认值；两个分数权重未置位时为 0.0
    public DailyStrategyConfig(int timeWindowDays, int assetCountThreshold, double averageMultiplier, int downsampleThreshold,
            int downsampleTargetCount, boolean fallbackToMax, int minAssetCount, int maxClustersPerStrategy, int defaultsMask) {
        // Bits run in field order from 0x1 for timeWindowDays to 0x200 for maxClustersPerStrategy.
        // A set bit ignores the matching argument, so mask 0x3 with timeWindowDays 7 still yields
        // 30.
        this.timeWindowDays = (defaultsMask & 0x1) != 0 ? 30 : timeWindowDays;
        this.assetCountThreshold = (defaultsMask & 0x2) != 0 ? 50 : assetCountThreshold;
        this.averageMultiplier = (defaultsMask & 0x4) != 0 ? 3.0 : averageMultiplier;
        this.downsampleThreshold = (defaultsMask & 0x8) != 0 ? 50 : downsampleThreshold;
        this.downsampleTargetCount = (defaultsMask & 0x10) != 0 ? 50 : downsampleTargetCount;
        this.fallbackToMax = (defaultsMask & 0x20) != 0 ? true : fallbackToMax;
        this.minAssetCount = (defaultsMask & 0x40) != 0 ? 3 : minAssetCount;
        this.scoreWeightPhoto = (defaultsMask & 0x80) != 0 ? 1.0 : 0.0;
        this.scoreWeightVideo = (defaultsMask & 0x100) != 0 ? 2.0 : 0.0;
        this.maxClustersPerStrategy = (defaultsMask & 0x200) != 0 ? 5 : maxClustersPerStrategy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyStrategyConfig)) {
            return false;
        }
        DailyStrategyConfig dailyStrategyConfig = (DailyStrategyConfig) obj;
        if (this.timeWindowDays != dailyStrategyConfig.timeWindowDays) {
            return false;
        }
        if (this.assetCountThreshold != dailyStrategyConfig.assetCountThreshold) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN multipliers count as equal while 0.0
        // and -0.0 do not.
        if (Double.compare(this.averageMultiplier, dailyStrategyConfig.averageMultiplier) != 0) {
            return false;
        }
        if (this.downsampleThreshold != dailyStrategyConfig.downsampleThreshold) {
            return false;
        }
        if (this.downsampleTargetCount != dailyStrategyConfig.downsampleTargetCount) {
            return false;
        }
        if (this.fallbackToMax != dailyStrategyConfig.fallbackToMax) {
            return false;
        }
        if (this.minAssetCount != dailyStrategyConfig.minAssetCount) {
            return false;
        }
        if (Double.compare(this.scoreWeightPhoto, dailyStrategyConfig.scoreWeightPhoto) != 0) {
            return false;
        }
        if (Double.compare(this.scoreWeightVideo, dailyStrategyConfig.scoreWeightVideo) != 0) {
            return false;
        }
        return this.maxClustersPerStrategy == dailyStrategyConfig.maxClustersPerStrategy;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based polynomial over the ten fields in equals order, with the
        // doubles and the boolean passed through ViewUtils2 helpers. Reordering the terms changes
        // every hash value, though equal objects still hash alike.
        return (((((((((((((((((this.timeWindowDays * 31) + this.assetCountThreshold) * 31) + ViewUtils2.hashDouble(this.averageMultiplier)) * 31) +
                this.downsampleThreshold) * 31) + this.downsampleTargetCount) * 31) + ViewUtils2.hashBoolean(this.fallbackToMax)) * 31) +
                this.minAssetCount) * 31) + ViewUtils2.hashDouble(this.scoreWeightPhoto)) * 31) + ViewUtils2.hashDouble(this.scoreWeightVideo)) * 31) +
                this.maxClustersPerStrategy;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as DailyStrategyConfig(field=value, ...).
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DailyStrategyConfig(timeWindowDays=");
        sb.append(this.timeWindowDays);
        sb.append(", assetCountThreshold=");
        sb.append(this.assetCountThreshold);
        sb.append(", averageMultiplier=");
        sb.append(this.averageMultiplier);
        sb.append(", downsampleThreshold=");
        sb.append(this.downsampleThreshold);
        sb.append(", downsampleTargetCount=");
        sb.append(this.downsampleTargetCount);
        sb.append(", fallbackToMax=");
        sb.append(this.fallbackToMax);
        sb.append(", minAssetCount=");
        sb.append(this.minAssetCount);
        sb.append(", scoreWeightPhoto=");
        sb.append(this.scoreWeightPhoto);
        sb.append(", scoreWeightVideo=");
        sb.append(this.scoreWeightVideo);
        sb.append(", maxClustersPerStrategy=");
        sb.append(this.maxClustersPerStrategy);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }

    /**
     * Mask 1023 sets all ten bits, so every zero argument is replaced, giving 30, 50, 3.0, 50, 50,
     * true, 3, weights 1.0 and 2.0, and 5 clusters.
     */
    public DailyStrategyConfig() {
        this(0, 0, 0.0, 0, 0, false, 0, 0, 1023);
    }
}
