/*
 * Sends ad metrics for four scenes: interstitial init and watch, and rewarded init and watch. Each
 * method reads the current client key from MinisRecentInstances and turns the entry's code and
 * nullable sub-code into strings. It passes these, with the category, platform and network type,
 * to SubscriptionMetricsReporter.reportMetrics under a fixed event name, then logs the entry. The
 * four methods differ only in event name and log prefix.
 */
package app.ui;

public final class IaaEventReporter {
    public static void reportInterstitialInit(ErrorInfo13 errorInfo) {
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        SubscriptionMetricsReporter subscriptionMetricsReporter = SubscriptionMetricsReporter.INSTANCE;
        // String.valueOf turns the code into text. For example, USER_CLOSED_AD gives "30001" and
        // SUCCESS gives "0".
        String errorCode = String.valueOf(errorInfo.code);
        Integer num = errorInfo.subCode;
        // A null sub-code is passed on as null rather than through String.valueOf, which would
        // give the text "null".
        String subErrorCode = num != null ? num.toString() : null;
        ErrorCategory errorCategory = errorInfo.category;
        AdPlatform adPlatform = errorInfo.platform;
        AdNetworkType adNetworkType = errorInfo.networkType;
        // getClass() only forces a NullPointerException if INSTANCE is null. reportMetrics itself
        // is called statically.
        subscriptionMetricsReporter.getClass();
        // The two nulls fill reportMetrics arguments that this class never sets.
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "tm_iaa_interstitial_video_ads_init",
                errorCode, subErrorCode, null, null, errorCategory, adPlatform, adNetworkType);
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder()
                .append("onIaaInterstitialVideoAdsInit, errorCodeScene:").append(errorInfo));
    }

    /**
     * Same steps as the init report, under the interstitial watch event name.
     */
    public static void reportInterstitialWatch(ErrorInfo13 errorInfo) {
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        SubscriptionMetricsReporter subscriptionMetricsReporter = SubscriptionMetricsReporter.INSTANCE;
        String errorCode = String.valueOf(errorInfo.code);
        Integer num = errorInfo.subCode;
        String subErrorCode = num != null ? num.toString() : null;
        ErrorCategory errorCategory = errorInfo.category;
        AdPlatform adPlatform = errorInfo.platform;
        AdNetworkType adNetworkType = errorInfo.networkType;
        subscriptionMetricsReporter.getClass();
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "tm_iaa_interstitial_video_ads_watch",
                errorCode, subErrorCode, null, null, errorCategory, adPlatform, adNetworkType);
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder()
                .append("onIaaInterstitialVideoAdsWatch, errorCodeScene:").append(errorInfo));
    }

    /**
     * Same steps, for the rewarded video init scene.
     */
    public static void reportRewardInit(ErrorInfo13 errorInfo) {
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        SubscriptionMetricsReporter subscriptionMetricsReporter = SubscriptionMetricsReporter.INSTANCE;
        String errorCode = String.valueOf(errorInfo.code);
        Integer num = errorInfo.subCode;
        String subErrorCode = num != null ? num.toString() : null;
        ErrorCategory errorCategory = errorInfo.category;
        AdPlatform adPlatform = errorInfo.platform;
        AdNetworkType adNetworkType = errorInfo.networkType;
        subscriptionMetricsReporter.getClass();
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "tm_iaa_reward_video_ads_init",
                errorCode, subErrorCode, null, null, errorCategory, adPlatform, adNetworkType);
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder()
                .append("onIaaRewardVideoAdsInit, errorCodeScene:").append(errorInfo));
    }

    /**
     * Same steps, for the rewarded video watch scene.
     */
    public static void reportRewardWatch(ErrorInfo13 errorInfo) {
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        SubscriptionMetricsReporter subscriptionMetricsReporter = SubscriptionMetricsReporter.INSTANCE;
        String errorCode = String.valueOf(errorInfo.code);
        Integer num = errorInfo.subCode;
        String subErrorCode = num != null ? num.toString() : null;
        ErrorCategory errorCategory = errorInfo.category;
        AdPlatform adPlatform = errorInfo.platform;
        AdNetworkType adNetworkType = errorInfo.networkType;
        subscriptionMetricsReporter.getClass();
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "tm_iaa_reward_video_ads_watch",
                errorCode, subErrorCode, null, null, errorCategory, adPlatform, adNetworkType);
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder()
                .append("onIaaRewardVideoAdsWatch, errorCodeScene:").append(errorInfo));
    }
}
