/*
 * Immutable settings for the recap strategy: scan windows in days, asset and coverage thresholds,
 * and photo and video score weights. Both constructors set the same fixed values, so every
 * instance equals DEFAULT. equals, hashCode and toString each cover all ten fields in declaration
 * order.
 */
package app.ui;

public final class RecapStrategyConfig {
    /**
     * Shared instance; any other instance can be used in its place.
     */
    public static final RecapStrategyConfig DEFAULT = new RecapStrategyConfig(0);
    public final int monthScanDays;
    public final int yearScanDays;
    public final int requiredAssetCount;
    public final int minCoveredMonths;
    public final int minCoveredDays;
    public final int dailyAssetThreshold;
    public final double dailyAverageMultiplier;
    public final int minAssetCount;
    public final double scoreWeightPhoto;
    public final double scoreWeightVideo;

    public RecapStrategyConfig() {
        this(0);
    }

    /**
     * The int argument is ignored, and every field is set from a literal.
     */
    public RecapStrategyConfig(int ignored) {
        this.monthScanDays = 30;
        this.yearScanDays = 365;
        this.requiredAssetCount = 35;
        this.minCoveredMonths = 6;
        this.minCoveredDays = 7;
        // dailyAssetThreshold and dailyAverageMultiplier default to negative values, unlike the
        // positive counts and weights around them.
        this.dailyAssetThreshold = -1;
        this.dailyAverageMultiplier = -1.0d;
        this.minAssetCount = 1;
        // CalendarUtils.computeScore hard-codes these same weights instead of reading them, so
        // changing them here does not change that score.
        this.scoreWeightPhoto = 1.0d;
        this.scoreWeightVideo = 2.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecapStrategyConfig)) {
            return false;
        }
        RecapStrategyConfig other = (RecapStrategyConfig) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN, while 0.0 and -0.0 differ.
        return this.monthScanDays == other.monthScanDays && this.yearScanDays == other.yearScanDays && this.requiredAssetCount == other.requiredAssetCount && this.minCoveredMonths == other.minCoveredMonths && this.minCoveredDays == other.minCoveredDays && this.dailyAssetThreshold == other.dailyAssetThreshold && Double.compare(this.dailyAverageMultiplier, other.dailyAverageMultiplier) == 0 && this.minAssetCount == other.minAssetCount && Double.compare(this.scoreWeightPhoto, other.scoreWeightPhoto) == 0 && Double.compare(this.scoreWeightVideo, other.scoreWeightVideo) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in declaration order and lets int overflow wrap. Equal
        // configs give equal hashes because both methods use the same fields.
        int a = ((((((((this.monthScanDays * 31 + this.yearScanDays) * 31 + this.requiredAssetCount) * 31 + this.minCoveredMonths) * 31 + this.minCoveredDays) * 31 + this.dailyAssetThreshold) * 31 + LangUtils.hashCode(this.dailyAverageMultiplier)) * 31 + this.minAssetCount) * 31 + LangUtils.hashCode(this.scoreWeightPhoto)) * 31 + LangUtils.hashCode(this.scoreWeightVideo);
        return a;
    }

    @Override
    public final String toString() {
        // Produces text such as RecapStrategyConfig(monthScanDays=30, yearScanDays=365, ...) with
        // all ten fields.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("RecapStrategyConfig(monthScanDays=").append(this.monthScanDays).append(", yearScanDays=").append(this.yearScanDays).append(", requiredAssetCount=").append(this.requiredAssetCount).append(", minCoveredMonths=").append(this.minCoveredMonths).append(", minCoveredDays=").append(this.minCoveredDays).append(", dailyAssetThreshold=").append(this.dailyAssetThreshold).append(", dailyAverageMultiplier=").append(this.dailyAverageMultiplier).append(", minAssetCount=").append(this.minAssetCount).append(", scoreWeightPhoto=").append(this.scoreWeightPhoto).append(", scoreWeightVideo=").append(this.scoreWeightVideo).append(')'));
    }
}
