/*
 * Reports the sticker mode through RecordStickerHelper, with the work wrapped in a begin/end trace
 * span.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

class EffectContainerMobReport(
    private val stickerMode: String,
    private val helper: FullWidthHorizontalHelper
) {
    fun report() {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.effectContainerMob\$1")
        // Only a non-empty mode overwrites the context's value; an empty one leaves the stored
        // mode to be reported.
        if (StringParser.isNotEmpty(stickerMode)) {
            helper.shortVideoContext.showStickerMode = stickerMode
        }
        // The enabled flag is true only when the value is exactly true, so a null value is
        // reported as false.
        RecordStickerHelper.report(
            helper.shortVideoContext,
            helper.filterProvider,
            helper.recordControl.isEnabled().value == true,
            helper.shortVideoContext.showStickerMode
        )
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.effectContainerMob\$1")
    }
}
