/*
 * Fixed settings for on-this-day clustering, with value-based equality, hashing and a string form.
 * The only constructor assigns constants, so every instance, DEFAULT included, holds the same six
 * values and compares equal to any other.
 */
package app.ui;

/**
 * OnThisDayClusterStrategy 的聚类配置。
 */
public final class OnThisDayStrategyConfig {

    /**
     * Passing 0 changes nothing because the mask is never read, so new OnThisDayStrategyConfig()
     * gives an object equal to this one.
     */
    public static final OnThisDayStrategyConfig DEFAULT = new OnThisDayStrategyConfig(0);

    // 扫描年数量
    public final int maxYearsBack;
    // 每个聚类最大资产数
    public final int maxInputAssetsPerCluster;
    // 每个聚类最小资产数
    public final int minAssetCount;
    // 照片分数权重
    public final double scoreWeightPhoto;
    // 视频分数权重
    public final double scoreWeightVideo;
    // 最大产出聚类数
    public final int maxOutputClusters;

    // 参数不参与赋值，所有字段均取默认值
    public OnThisDayStrategyConfig(int defaultsMask) {
        this.maxYearsBack = 20;
        this.maxInputAssetsPerCluster = 200;
        this.minAssetCount = 1;
        this.scoreWeightPhoto = 1.0;
        this.scoreWeightVideo = 2.0;
        this.maxOutputClusters = 10;
    }

    public OnThisDayStrategyConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnThisDayStrategyConfig)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false. The two
        // weights use Double.compare, so NaN matches NaN.
        OnThisDayStrategyConfig other = (OnThisDayStrategyConfig) obj;
        if (this.maxYearsBack != other.maxYearsBack) {
            return false;
        }
        if (this.maxInputAssetsPerCluster != other.maxInputAssetsPerCluster) {
            return false;
        }
        if (this.minAssetCount != other.minAssetCount) {
            return false;
        }
        if (Double.compare(this.scoreWeightPhoto, other.scoreWeightPhoto) != 0) {
            return false;
        }
        if (Double.compare(this.scoreWeightVideo, other.scoreWeightVideo) != 0) {
            return false;
        }
        return this.maxOutputClusters == other.maxOutputClusters;
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the same six fields that equals checks, with the weights
        // hashed through ViewUtils2. Because the values are fixed, every instance shares one hash.
        return (((((((((this.maxYearsBack * 31) + this.maxInputAssetsPerCluster) * 31) + this.minAssetCount) * 31) +
                ViewUtils2.hashDouble(this.scoreWeightPhoto)) * 31) + ViewUtils2.hashDouble(this.scoreWeightVideo)) * 31) +
                this.maxOutputClusters;
    }

    @Override
    public final String toString() {
        // Produces OnThisDayStrategyConfig(maxYearsBack=20, maxInputAssetsPerCluster=200, ...) for
        // the fixed values, in field declaration order.
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("OnThisDayStrategyConfig(maxYearsBack=");
        sb.append(this.maxYearsBack);
        sb.append(", maxInputAssetsPerCluster=");
        sb.append(this.maxInputAssetsPerCluster);
        sb.append(", minAssetCount=");
        sb.append(this.minAssetCount);
        sb.append(", scoreWeightPhoto=");
        sb.append(this.scoreWeightPhoto);
        sb.append(", scoreWeightVideo=");
        sb.append(this.scoreWeightVideo);
        sb.append(", maxOutputClusters=");
        sb.append(this.maxOutputClusters);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
