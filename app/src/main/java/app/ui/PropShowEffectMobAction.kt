/*
 * Collects show-tracking infos for the carousel items at the given indexes and hands them to the
 * helper in one batch.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

/**
 * FullWidth Effect Carousel component
 * Builds prop show mob infos for the given item indexes and sends them.
 */
internal class PropShowEffectMobAction(
    private val helper: FullWidthHorizontalHelper,
    private val itemIndexes: List<Int>,
    private val animated: Boolean
) {
    suspend fun invoke() {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.buildPropShowEffectMob\$1")
        // Team info is fetched once and shared by every item in the batch.
        val teamInfo = helper.getTeamInfo()
        val infoList = mutableListOf<EffectShowMobInfoV2>()
        // Indexes past the end of the current items, items with a null effect and null infos are
        // skipped, so the batch may be empty but is still sent.
        for (index in itemIndexes) {
            val itemToEffect = helper.carouselItems.value.getOrNull(index) ?: continue
            val mobInfo = helper.createEffectInfo(itemToEffect.effect ?: continue, index, animated, teamInfo)
            mobInfo?.let { infoList.add(it) }
        }
        helper.sendEffectInfos(infoList)
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.buildPropShowEffectMob\$1")
    }
}
