/*
 * Reacts to load status changes of the moderator pin card assem, and after a successful load it
 * adds a hybrid container view to the assem's card container. It reads the cached bio display info
 * from the view model state and checks the source provider and the pin card list. It then pushes a
 * reducer, makes the container visible, builds a schema from source provider values and opens the
 * container. The returned view is kept in cardHolder, which also stops a second card from opening.
 * The view is sized from the card count and the pinned state.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioModeratorPinCardAssem

/**
 * Implements a function type, so it can be passed wherever a (view model, load status) callback is
 * expected; every status except LOAD_SUCCESS does nothing.
 */
class ModeratorPinCardLoadAction(
    private val assem: PcsServiceBioModeratorPinCardAssem
) : (Any?, LoadStatus) -> Unit {

    override fun invoke(assemViewModel: Any?, loadStatus: LoadStatus) {
        if (loadStatus == LoadStatus.LOAD_SUCCESS) {
            val bioDisplayInfo = (assem.vm.state as PcsServiceBioVMState).cache
            // Without cached response data nothing is shown.
            val serviceResponse = bioDisplayInfo?.responseData ?: return
            val sourceProvider = assem.sourceProvider
            // A missing source provider does not block the card; only a present but disabled one
            // does.
            if (sourceProvider == null || sourceProvider.isEnabled()) {
                val pinCardList = serviceResponse.smbServicePinInfo?.pinCardList
                // Only an empty list stops the card here, since a null list passes. The cardHolder
                // check keeps repeated successes from adding a second card.
                if ((pinCardList == null || !pinCardList.isEmpty()) && assem.cardHolder == null) {
                    assem.vm.setState(ModeratorPinListReducer(true))
                    val linearLayout = assem.cardContainer
                    if (linearLayout != null) {
                        ViewHider.setVisible(linearLayout)
                    }
                    val context = assem.context
                    if (context != null) {
                        // Each missing source provider value becomes an empty string, and anchorId
                        // is passed in two argument positions.
                        val schema = SubscribeUpsellLynxUrlSetting.INSTANCE.getModeratorPinCardViewSchema(
                            assem.sourceProvider?.showEntrance ?: "",
                            assem.sourceProvider?.enterFrom ?: "",
                            assem.sourceProvider?.anchorId ?: "",
                            assem.sourceProvider?.roomId ?: "",
                            assem.sourceProvider?.anchorId ?: "",
                            arrayOf("card_level", "member_status")
                        )
                        val containerService = ServiceLocator.getService(IHybridContainerService::class.java)
                        assem.actualLifecycleOwner
                        val sparkViewOpenContainerWithCallback = containerService.openContainerWithCallback(
                            context,
                            schema,
                            assem,
                            "service_plus_bio_moderator_pin_card",
                            true,
                            BioPinCardSparkInitializer(assem)
                        )
                        // Assigned even when null, so a failed open leaves cardHolder empty and a
                        // later successful load tries again.
                        assem.cardHolder = sparkViewOpenContainerWithCallback
                        if (sparkViewOpenContainerWithCallback != null) {
                            val pinCardList2 = serviceResponse.smbServicePinInfo?.pinCardList
                            val size = pinCardList2?.size ?: 0
                            // Height in dp: each card plus the gaps between cards, more if an item is pinned
                            var i2 = size * 88 + (size - 1) * 8
                            val pinnedIdStr = serviceResponse.smbServicePinInfo?.pinInfo?.pinnedIdStr
                            if (pinnedIdStr != null && ViewHider.isNotEmpty(pinnedIdStr)) {
                                i2 += 54
                            }
                            // Continuing the example: 280 + 54 for a pinned id + 72 = 406 dp. With
                            // no cards it is -8 + 72 = 64 dp.
                            val paddingDp = i2 + 72
                            // Width -1 is MATCH_PARENT. The height is converted from dp to pixels.
                            val layoutParams = ViewGroup.MarginLayoutParams(-1, DpUtils.dpToPx(paddingDp))
                            val margin = 16f
                            // The same 16 dp margin is applied on all four sides.
                            layoutParams.topMargin = DisplayUtils.dpToPx(margin).toInt()
                            layoutParams.bottomMargin = DisplayUtils.dpToPx(margin).toInt()
                            layoutParams.leftMargin = DisplayUtils.dpToPx(margin).toInt()
                            layoutParams.rightMargin = DisplayUtils.dpToPx(margin).toInt()
                            val linearLayout2 = assem.cardContainer
                            if (linearLayout2 != null) {
                                linearLayout2.addView(sparkViewOpenContainerWithCallback, layoutParams)
                            }
                        }
                    }
                }
            }
        }
    }
}
