/*
 * Loads a donation sticker's icon into its view as a suspend step. It returns the load result, or
 * null when the model's icon URI does not convert to a URL model.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel

class DonationStickerCompileCoroutine(
    val model: DonationStickerModel,
    val donationStickerView: DonationStickerView
) {

    suspend fun compileIcon(): Boolean? {
        TraceSection.begin("DonationStickerView@8eb3.initCompileScene\$1")
        val urlModel = StickerUpdater.toUrlModel(model.iconUri)
        val result: Boolean? = if (urlModel != null) {
            val size = ButtonDimenTokens.getDimenToken()
            // One dimension token fills all four size arguments. The call suspends on await, and
            // the cast to Boolean throws if the deferred yields anything else, including null.
            val deferred = StickerUpdater.loadImageInBackground(donationStickerView.iconImageView, urlModel, size, size, size, size)
            deferred.await() as Boolean
        } else {
            null
        }
        TraceSection.end("DonationStickerView@8eb3.initCompileScene\$1")
        return result
    }
}
