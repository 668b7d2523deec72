/*
 * Reports the carousel component's sticker state through RecordStickerHelper inside a trace span.
 * It always passes an empty mode, and a null enabled value counts as false.
 */
package app.ui

class EffectSourceMobReport(private val component: HorizontalCarouselComponent) {
    fun report() {
        TraceLogger.begin("EffectSourceComponent@ccfb.effectContainerMob\$1")
        RecordStickerHelper.report(
            component.shortVideoContext,
            component.filterProvider,
            component.recordControl.isEnabled().value == true,
            ""
        )
        TraceLogger.end("EffectSourceComponent@ccfb.effectContainerMob\$1")
    }
}
