/*
 * Supplies two activity percentile scores under the notice_strategy scope. Each getter first
 * returns a score from PortraitMockSetting when mocking is open and that score is set. Otherwise
 * it reads a numeric feature from the f_phone producer. Both getters fall back to DEFAULT_VALUE as
 * a float.
 */
package app.ui

import com.ss.android.ugc.aweme.portrait.ab.PortraitMockSetting

object PortraitScores {
    /**
     * 默认得分
     */
    const val DEFAULT_VALUE = 0

    /**
     * 获取Activity推荐的percentile分数
     * return activity_recommend_percentile, 默认为0
     */
    @JvmStatic
    fun getActivityRecommendPercentile(): Float {
        val mock = PortraitMockSetting.value
        // Float.MIN_VALUE is the unset sentinel, so an open mock without a card score still reads
        // the real feature. Because MIN_VALUE is the smallest positive float, a mock of 0 counts
        // as set.
        if (mock.isMockOpen && mock.inboxFeatureActivityPreferenceURCardScoreKey != Float.MIN_VALUE) {
            return mock.inboxFeatureActivityPreferenceURCardScoreKey
        }

        // A missing f_phone producer here, or a null feature value below, yields 0f.
        val producer = FeatureServiceProvider.getFeatureServiceManager().getProducer("f_phone") ?: return DEFAULT_VALUE.toFloat()
        return producer.getNumericFeature("activity_recommend_percentile", null, "notice_strategy")?.toFloat()
            ?: DEFAULT_VALUE.toFloat()
    }

    /**
     * 获取Activity Notice的percentile分数
     * return activity_notice_percentile, 默认为0
     */
    @JvmStatic
    fun getActivityNoticePercentile(): Float {
        val mock = PortraitMockSetting.value
        // This uses the same sentinel check as the card score, applied to the notice key.
        if (mock.isMockOpen && mock.inboxFeatureActivityPreferenceNoticeScoreKey != Float.MIN_VALUE) {
            return mock.inboxFeatureActivityPreferenceNoticeScoreKey
        }
        val producer = FeatureServiceProvider.getFeatureServiceManager().getProducer("f_phone") ?: return DEFAULT_VALUE.toFloat()
        return producer.getNumericFeature("activity_notice_percentile", null, "notice_strategy")?.toFloat()
            ?: DEFAULT_VALUE.toFloat()
    }
}
