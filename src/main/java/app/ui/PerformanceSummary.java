/*
 * Builds a multi-line debug text of publishing and effect statistics. The values come from three
 * sources: key lookups through PerformanceConfig.get(), the PerformanceStore behind the
 * PerformanceSettings.store lazy value, and the PublishStatistics getters. The static settings
 * field makes PerformanceSettings.INSTANCE load when this class initializes.
 */
package app.ui;

public final class PerformanceSummary {
    /**
     * This field is not read here; holding it only ties PerformanceSettings initialization to this
     * class.
     */
    public static final PerformanceSettings settings = PerformanceSettings.INSTANCE;

    @Override
    public final String toString() {
        int i = PerformanceConfig.get().getInt(0, "publish_type_upload_cnt");
        // Three values go through this same LazyValue, and getValue() is called again at each use.
        LazyValue store = PerformanceSettings.store;
        float albumPublishRate = ((PerformanceStore) store.getValue()).getFloat("publish_type_upload_rate");
        int i2 = PerformanceConfig.get().getInt(0, "publish_type_shoot_cnt");
        float f = PerformanceConfig.get().getFloat("publish_type_shoot_rate");
        // The labels name getters, but most values are read directly by key. The all-publish
        // count, rate and tolerance appear under two Publish headings, and each heading calls
        // PublishStatistics again, so the two lines can differ if the statistics change between
        // the calls.
        return "Performance: \nUpload: getAlbumPublishCnt = " + i + ", getAlbumPublishRate = " + albumPublishRate + " \nShoot: getShootPublishCnt = " + i2 + ", getShootPublishRate = " + f + " \n       getShootLabelV2 = " + PerformanceSettings.getShootLabel("shoot_label_v2") + " \nEffect: getPropCntSum = " + PerformanceConfig.get().getFloat("prop_cnt_sum") + ", getPropCntAvg = " + ((PerformanceStore) store.getValue()).getFloat("prop_cnt_avg") + " \nPublish: getAllPublishCnt = " + PublishStatistics.getAllPublishCnt() + ", getAllPublishRate = " + PublishStatistics.getAllPublishRate() + " \n        getAllPublishTolerance = " + PublishStatistics.getAllPublishTolerance() + ", getAllPublishIntentionScore = " + PublishStatistics.getAllPublishIntentionScore() + " \n        getAllPublishNetworkWifiRate = " + PerformanceConfig.get().getFloat("publish_network_wifi_rate") + ", getAllPublishNetworkMobileRate = " + PerformanceConfig.get().getFloat("publish_network_mobile_rate") + " \nPublish: getAllPublishCnt = " + PublishStatistics.getAllPublishCnt() + ", getAllPublishRate = " + PublishStatistics.getAllPublishRate() + ", getAllPublishTolerance = " + PublishStatistics.getAllPublishTolerance() + " \n         getPublishEditRate = " + ((PerformanceStore) store.getValue()).getFloat("publish_edit_rate") + " \nShootSame: getMusicShootSameRate=" + PerformanceConfig.get().getFloat("song_shoot_rate");
    }
}
