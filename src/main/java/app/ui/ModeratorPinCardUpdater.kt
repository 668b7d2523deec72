/*
 * Fills the moderator pin card on the given assem once a result arrives. When the result is a
 * LoadSuccess with a non-null pin card list that passes isNonEmpty, it updates the info header
 * state and loads the anchor avatar. It then wires the card click and title, and creates a hybrid
 * view from a schema built from the assem's moderator params. Finally it sizes the assem's pin
 * card frame to match the card count. Views are looked up from the assem's container view on first
 * use and stored back on the assem, so later calls reuse them.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderVM
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.ss.android.ugc.tiktok.lite.R

/**
 * The first argument is never read; only the result in p2 drives the update.
 */
internal class ModeratorPinCardUpdater(private val assem: PcsServiceModeratorAssem) :
    Function2<Any?, ResultBase<Any>?, Unit> {
    override fun invoke(p1: Any?, p2: ResultBase<Any>?) {
        val result = p2
        // Loading, failed or null results fall through without touching any view.
        if (result is LoadSuccess) {
            val data = result.data
            val pinCardList = data.smbServicePinInfo?.pinCardList
            if (pinCardList == null || !pinCardList.isNonEmpty()) {
                return
            }
            val headerVM: PcsServiceInfoHeaderVM = assem.infoHeaderVM
            // Header state is pushed before any view work, so it is applied even if a later step
            // returns early.
            headerVM.setState(InfoHeaderStateReducer(headerVM, data))

            // The enable() check chooses which avatar field is read; a missing anchor, field or
            // empty URL list leaves avatarUrl null.
            val avatarUrl = if (OptAvatarLargeUseSetting.enable()) {
                data.anchorData?.avatarThumb?.urls?.firstOrNull()
            } else {
                data.anchorData?.avatarLarge?.urls?.firstOrNull()
            }
            // A null URL is passed to the loader as an empty string.
            val imageRequest = ImageLoaderProvider.get().setUrl(avatarUrl ?: "")
            imageRequest.circleCrop = true
            imageRequest.into(avatarView())

            // The click action is only attached when the container view can be found.
            pinCardContainer()?.let { setOnDebounceClick(PinCardClickAction(assem), it) }
            titleView()?.text = DisplayUtils.getString(R.string.xbc)

            val background = RoundedDrawableBuilder().apply {
                cornerRadius = DisplayUtils.dp2px(22)
                colorAttr = R.attr.eqm
            }.build(assem.containerView()!!.context)
            pinCardContainer()?.background = background
            assem.pinCardFrame?.background = background

            // Returning here leaves the header, avatar, title and backgrounds already applied
            // above in place.
            val context = assem.context ?: return
            // Each moderator param falls back to an empty string when the source or its param is
            // null; enterFrom fills both the third and the fifth argument.
            val schema = SubscribeUpsellLynxUrlSetting.getModeratorPinCardViewSchema(
                assem.moderatorSource?.param?.roomId ?: "",
                assem.moderatorSource?.param?.anchorId ?: "",
                assem.moderatorSource?.param?.enterFrom ?: "",
                assem.moderatorSource?.param?.userId ?: "",
                assem.moderatorSource?.param?.enterFrom ?: "",
            ) { }
            val pinCardView = LiveServices.get(IHybridContainerService::class.java).createHybridView(
                context,
                schema,
                assem,
                "service_plus_bio_moderator_pin_card",
                true,
                ModeratorPinCardLoadCallback(assem),
            )

            val cardCount = data.smbServicePinInfo?.pinCardList?.size ?: 0
            // cards plus the gaps between them, in dp
            var listHeight = cardCount * 88 + (cardCount - 1) * 12
            // With 3 cards listHeight is 3 * 88 + 2 * 12 = 288 dp, and a pinnedIdStr with text
            // adds 54 for 342 dp.
            val pinnedIdStr = data.smbServicePinInfo?.pinInfo?.pinnedIdStr
            if (pinnedIdStr != null && pinnedIdStr.hasText()) {
                listHeight += 54
            }
            // Another 72 dp is added, so 342 dp becomes 414 dp, converted to pixels for the hybrid
            // view's height.
            val heightPx = DimenUtils.dpToPx(listHeight + 72)
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            // Old children are removed first, so repeated successful loads replace the card view
            // instead of stacking it.
            assem.pinCardFrame?.clearChildViews()
            assem.pinCardFrame?.addView(pinCardView, params)
            // The frame is set 32 dp taller than the hybrid view inside it.
            assem.pinCardFrame?.let { setViewHeight(heightPx + DimenUtils.dpToPx(32), it) }
            // This replaces the background assigned to the frame earlier, building it from the
            // hybrid view's context.
            assem.pinCardFrame?.let {
                it.background = RoundedDrawableBuilder().apply {
                    cornerRadius = SizeConverter.dpToPx(22)
                    colorAttr = R.attr.eqm
                }.build(pinCardView.context)
            }
        }
    }

    // looks the view up once and caches it on the assem
    private fun avatarView(): LiveIconView? {
        var view = assem.avatarView
        if (view == null) {
            // If the container view is null, null is stored and the lookup runs again on the next
            // call.
            view = assem.containerView()?.findViewById<LiveIconView>(R.id.ews)
            assem.avatarView = view
        }
        return view
    }

    /**
     * Same look-up-and-store pattern as avatarView, for the pin card container.
     */
    private fun pinCardContainer(): View? {
        var view = assem.pinCardContainer
        if (view == null) {
            view = assem.containerView()?.findViewById<View>(R.id.u6i)
            assem.pinCardContainer = view
        }
        return view
    }

    /**
     * Same look-up-and-store pattern, for the title view.
     */
    private fun titleView(): StyledTextView? {
        var view = assem.titleView
        if (view == null) {
            view = assem.containerView()?.findViewById<StyledTextView>(R.id.ez4)
            assem.titleView = view
        }
        return view
    }
}
