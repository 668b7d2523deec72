/*
 * Stores caption data in the view model's CaptionLoadManager and re-runs switchCaptionLanguage
 * only when it differs from what is held, so repeats do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2

class CaptionDataUpdater : ((CLACaptionAssemV2, CaptionData?) -> Unit) {

    override fun invoke(clav2: CLACaptionAssemV2, captionData: CaptionData?) {
        val load = clav2.claCaptionVM2.getCaptionLoadManager()
        if (captionData != load.captionData) {
            load.captionData = captionData
            load.switchCaptionLanguage()
        }
    }
}
