/*
 * Holds one frequency configuration built from constants and a lazy handle whose block returns
 * that same instance, not a copy.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.setting.BulletinGuideFrequencyConfiguration

object BulletinGuideFrequencyHolder {
    val bulletinGuideFrequencyConfig: BulletinGuideFrequencyConfiguration =
            BulletinGuideFrequencyConfiguration(7, 3, 5)
    val bulletinGuideFrequencyConfigDeferred: Lazy<BulletinGuideFrequencyConfiguration> =
            createDeferred { bulletinGuideFrequencyConfig }
}
