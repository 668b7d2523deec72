/*
 * Builds an effect mob for each id in effectIds that has an item with a non-null effect, keeps the
 * array order, and reports the list in a single reportPropShow call.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

class PropShowEffectMobFromArrayTask(
    private val effectIds: IntArray,
    private val fullWidthHelper: FullWidthHorizontalHelper,
    private val effectLookup: CarouselItemList<CarouselItem2?>,
    private val isLogin: Boolean,
    private val enter_from_merge: Int
) {
    suspend fun run() {
        // Ids with no item or no effect are skipped, so the list can be shorter than effectIds.
        val readyEffectArray = buildList(effectIds.size) {
            for (effectId in effectIds) {
                val businessItem = effectLookup.getOrNull(effectId) ?: continue
                val effect = businessItem.effect ?: continue
                add(fullWidthHelper.buildEffectMob(effect, effectId, isLogin, enter_from_merge))
            }
        }
        fullWidthHelper.reportPropShow(readyEffectArray)
    }
}
