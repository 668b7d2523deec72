/*
 * Runs one SafeGuardRunner call on an AwS164S0101000_30 built from the slot, the banner and the
 * constant 2, between matching trace calls.
 */
package app.ui

import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import kotlin.jvm.internal.AwS164S0101000_30

class BannerUploadTask(private val banner: ReferralFeedBanner, private val slot : Int) {
    suspend fun run() {
        TraceLogger.begin("SpecialCardPictureManager@8a59.uploadButtonAction\$1")
        SafeGuardRunner.execute(AwS164S0101000_30(slot, banner, 2))
        TraceLogger.end("SpecialCardPictureManager@8a59.uploadButtonAction\$1")
    }
}
