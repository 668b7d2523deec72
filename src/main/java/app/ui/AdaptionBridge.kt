/*
 * Connects a shrinkable video cell to the sheet interface. Adaption callbacks are wrapped and
 * registered on the cell's adaption ability, while size changes and shrink callbacks go straight
 * to the shrink ability. The adaption ability is looked up from the shrink ability's context on
 * every call. Wrappers are kept in the depend service's map, keyed by the caller's function, so
 * removal can unregister the same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS545S0100000_18

class AdaptionBridge(
    val shrinkAbility: VideoShrinkAbility,
    val dependService: CommonFeedDependService
) : SheetViewModel {

    /**
     * Returns null when the context has no adaption ability, and both listener methods then do
     * nothing.
     */
    private fun getAddaptionAbility(): CellAdaptionComponentAbility? {
        return AbilityResolver.find(
            AbilityResolver.contextOf(shrinkAbility as AssemContextHolder<*, *>),
            CellAdaptionComponentAbility::class.java,
            null
        )
    }

    override fun addAdaptionListener(callback: Function0<Unit>) {
        val ability: CellAdaptionComponentAbility = getAddaptionAbility() ?: return
        val listener = CallbackAdapter11(callback)
        // Adding the same function twice replaces the stored wrapper, so only the newer wrapper
        // can be unregistered later.
        dependService._videoAdaptationListenerMap[callback] = listener
        ability.registerAdaptionListener(listener, false)
    }

    override fun removeAdaptionListener(callback: Function0<Unit>) {
        val ability: CellAdaptionComponentAbility = getAddaptionAbility() ?: return
        val listener: ResultListener17<VideoAdaptionResult> =
            dependService._videoAdaptationListenerMap[callback] ?: return
        ability.unregisterAdaptionListener(listener)
        dependService._videoAdaptationListenerMap.remove(callback)
    }

    override fun adjustSize(videoWidth: Float, videoHeight: Float) {
        shrinkAbility.shrinkTo(videoWidth, videoHeight, ScaleParams(false, 0, 1023))
    }

    override fun addShrinkCallback(callback: AwS545S0100000_18) {
        shrinkAbility.addShrinkListener(ShrinkCallback(callback, shrinkAbility))
    }

    override fun resize(videoWidth: Int, videoHeight: Int) {
        shrinkAbility.updateVideoSize(videoWidth, videoHeight)
    }
}
