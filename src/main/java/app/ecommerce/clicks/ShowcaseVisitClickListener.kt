/*
 * Handles a throttled tap on a live-profile shop entrance; the kind chosen at construction selects
 * one of two handlers that run identical steps. Each handler closes the profile card dialog and
 * appends a source token, taken from the tapped view, to the entrance schema. It then opens the
 * showcase through the pluggable IECommerceShowcaseService, passing the user, the card owner, the
 * scene and both parameter maps, and finally reports the card click. Any other kind defers to the
 * base listener.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.BtmTokens
import app.ui.EcommerceEntranceHolder
import app.ui.ThrottledClickListener7
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.message.proto.EcommerceEntrance
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Every field except kind is a var, so a handler uses whatever sheet, entrance, user and
 * parameters were last assigned when the click arrives.
 */
open class ShowcaseVisitClickListener(
        var sheet: EcommerceEntranceHolder,
        var entrance: EcommerceEntrance,
        var user: User,
        var scene: String?,
        var entrySource: String?,
        var primaryParams: Map<String, String>?,
        var secondaryParams: Map<String, String>?,
        val kind: Int,
) : ThrottledClickListener7(700) {

    companion object {

        /**
         * Kind 0 opens the shop showcase for the profile's user.
         */
        fun onVisitShopClick(
                t: ShowcaseVisitClickListener, view: View?
        ) {
            if (view != null) {
                // The dialog is dismissed before the showcase opens.
                t.sheet.card.dialog.dismiss()
                val schema: String = BtmTokens.appendSourceToken(t.entrance.schema, BtmTokens.sourceToken(view, "c2505.d48421"))
                // A null service skips opening the showcase, but the card click is still reported
                // below.
                val service: IECommerceShowcaseService? = pluggableSpi<IECommerceShowcaseService>(
                    IECommerceShowcaseService::class.java
                )
                // The arguments are positional, including the null slot and the fixed scene
                // strings, so their order must match openShowcase; follow status is converted to
                // Int.
                service?.openShowcase(
                    view.getContext(), schema, t.user.getIdStr(), t.sheet.getEnterFrom(), "live_half_screen_profile", "visit_shop", t.sheet.isLiveRoomMode, t.user.getFollowInfo().getFollowStatus().toInt(), null, t.scene, t.entrySource, t.sheet.card.owner.getIdStr(), t.primaryParams, t.secondaryParams
                )
                EcommerceEntranceHolder.reportProfileCardClick(t.sheet.card)
            }
        }

        /**
         * Kind 1 runs the same steps as kind 0.
         */
        fun onVisitShopTap(
                t: ShowcaseVisitClickListener, view: View?
        ) {
            if (view != null) {
                t.sheet.card.dialog.dismiss()
                val schema: String = BtmTokens.appendSourceToken(t.entrance.schema, BtmTokens.sourceToken(view, "c2505.d48421"))
                val service: IECommerceShowcaseService? = pluggableSpi<IECommerceShowcaseService>(
                    IECommerceShowcaseService::class.java
                )
                service?.openShowcase(
                    view.getContext(), schema, t.user.getIdStr(), t.sheet.getEnterFrom(), "live_half_screen_profile", "visit_shop", t.sheet.isLiveRoomMode, t.user.getFollowInfo().getFollowStatus().toInt(), null, t.scene, t.entrySource, t.sheet.card.owner.getIdStr(), t.primaryParams, t.secondaryParams
                )
                EcommerceEntranceHolder.reportProfileCardClick(t.sheet.card)
            }
        }
    }

    /**
     * Kinds 0 and 1 map to the two handlers; any other value runs the base class's
     * onThrottledClick.
     */
    final override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> onVisitShopClick(this, view)
            1 -> onVisitShopTap(this, view)
            else -> {
                super.onThrottledClick(view)
            }
        }
    }
}
