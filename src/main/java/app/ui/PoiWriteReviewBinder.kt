/*
 * Five-argument callback that opens the write-review card for one video item in the entrance
 * assem. It does nothing unless the assem is alive, its current item still has the aid captured at
 * construction, and the first argument is true. The second argument is ignored. The first accepted
 * call builds the star card into the poi view and wires its close and star observers. The callback
 * then fires the click listener or reveals the view transparently and queues a bubble task, and
 * finally records source and channel under poiId before binding the card.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.assem.bubblelist.IBubbleListAssemAbility
import com.ss.android.ugc.aweme.feed.assem.poireview.PoiVideoCardWriteReviewEntranceAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import kotlin.jvm.internal.AwS549S0100000_22

class PoiWriteReviewBinder(
    val assem: PoiVideoCardWriteReviewEntranceAssem,
    val aid: String,
    val service: IPoiService,
    val poiId: String
) : LambdaBase(5), FiveArgCallback {
    override fun invoke(visible: Any?, unused: Any?, source: Any?, channel: Any?, pageType: Any?): Any? {
        val sourceString = source as String?
        val channelString = channel as String?
        val pageTypeString = pageType as String?
        if (AssemStates.isReleased(assem) || (AssemItems.getItem(assem) as VideoItemParams).aweme.aid != aid || visible != true) {
            return Unit
        }
        // Lazily create the star card inside the entrance container.
        if (assem.starCard == null) {
            // A poi view that is not a ViewGroup ends the call before any card is built.
            val poiView = assem.getPoiView() as? ViewGroup ?: return Unit
            assem.starCard = service.createWriteReviewCard(poiView)
            (assem.starCard as? View)?.let {
                (assem.getPoiView() as? ViewGroup)?.addView(it)
            }
            assem.starCard?.observeCardClose(AwS549S0100000_22(assem, 256))
            (assem.starCard as? View)?.let { assem.setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
            assem.starCard?.observeStarSelected(AwS549S0100000_22(assem, 257))
        }
        // This is reached whether or not the card was just created, and with review disabled
        // nothing is shown or recorded.
        if (!assem.reviewEnabled) return Unit
        if (assem.getPoiView().visibility == View.VISIBLE) {
            assem.clickListener.invoke()
        } else {
            // The view is made visible at alpha 0 so it is laid out but not yet seen, while the
            // review entrance is hidden.
            UIUtils.setVisibility(0, assem.getPoiView())
            UIUtils.setAlpha(assem.getPoiView(), 0.0f)
            assem.setReviewEntranceVisible(false)
            val bubbleAbility: IBubbleListAssemAbility? = assem.getBubbleAbility()
            bubbleAbility?.enqueueBubbleTask(AwS549S0100000_22(assem, 258))
        }
        val poiWriteReviewViewModel = assem.reviewVmDelegate.getValue(assem, PoiVideoCardWriteReviewEntranceAssem.`$$delegatedProperties`[0])
        // Null channel and source values are stored as empty strings, both keyed by poiId.
        poiWriteReviewViewModel.channelParams.put(poiId, channelString ?: "")
        val sourceViewModel = assem.reviewVmDelegate.getValue(assem, PoiVideoCardWriteReviewEntranceAssem.`$$delegatedProperties`[0])
        sourceViewModel.sourceParams.put(poiId, sourceString ?: "")
        // The card data comes from the holder's item params, while the event type is read from the
        // assem's current item.
        assem.starCard?.bindData((assem.itemParamsHolder?.params as VideoItemParams).aweme, sourceString, channelString, (AssemItems.getItem(assem) as VideoItemParams).mEventType, pageTypeString)
        return Unit
    }
}
