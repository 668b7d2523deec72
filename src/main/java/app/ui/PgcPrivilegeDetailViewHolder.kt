/*
 * Binds one customized-perks row of a subscription privilege page and reports its tracking flag.
 * getTrackingParams reads the item's fragment data to decide whether the perks count as rare. bind
 * connects the detail icon to the fragment and shows the pin-perk controls only for the page
 * owner. It then builds an Observable4 from CustomizedPerksLoader, composes it with
 * IoMainSchedulerTransformer, and sends results to PerksListConsumer and errors to
 * ErrorScheduler.errorHandler. The loader and the consumer both receive this holder, so they can
 * reach its views.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.ss.android.ugc.tiktok.lite.R

class PgcPrivilegeDetailViewHolder(
    view: View
) : PrivilegeItemHolder2<PgcPrivilegeItem2>(view) {

    val perkContainer: LinearLayout? =
        view.findViewById(R.id.pnh)
    val pinPerkText: ScalableTextView2? =
        view.findViewById(R.id.yp3)
    val pinPerkIcon: LiveIconView? =
        view.findViewById(R.id.yp4)
    val detailIcon: LiveIconView? =
        view.findViewById(R.id.chv)
    val pinGroup: ViewGroup? =
        view.findViewById(R.id.tvm)
    val pinLabel: ScalableTextView2? =
        view.findViewById(R.id.tvs)
    var isFlagged: Boolean = false

    /**
     * A null fragment, entry info or benefit list leaves hasRare null, and orFalse turns that into
     * "0". Example: a type 2 benefit with tags and a type 3 benefit without tags give "0"; one tag
     * on the type 3 benefit gives "1".
     */
    override fun getTrackingParams(data: PgcPrivilegeItem2): Map<String, String> {
        val fragment = data.fragment
        // Rare when a customized benefit other than type 2 carries perk tags.
        val hasRare = fragment?.let {
            val privilegeInfo =
                it.privilegeEntryInfo
            val customizedBenefits = privilegeInfo?.customizedBenefits
            customizedBenefits?.filter { benefit ->
                benefit.benefitType != 2
            }?.let { benefits ->
                !benefits.isEmpty() && benefits.any { benefit -> !benefit.perkTags.isEmpty() }
            }
        }
        val isPerksRare = if (hasRare.orFalse()) 1 else 0
        return mapOf<String, String>(Pair("is_perks_rare", isPerksRare.toString()))
    }

    override fun bind(data: BaseItemModel) {
        val pgcItem = data as PgcCustomizedPerksItem
        bindItemOnce(pgcItem)
        val creatorPerksInfo = pgcItem.data
        val fragment: SubscriptionPrivilegeDetailFragment? = pgcItem.fragment
        // Without a fragment, no click listener, pin control or perk load is set up.
        if (fragment == null) {
            return
        }
        detailIcon?.let { ViewUtils5.setClickListener(it, SubscriptionDetailClickListener(fragment)) }
        val adminPermission = creatorPerksInfo.adminPermission
        if ((adminPermission?.allowPinPerk).orFalse()) {
            val baseFragment: AbsPrivilegeDetailBaseFragment? = pgcItem.fragment
            if (baseFragment != null) {
                val initParam = baseFragment.initParam
                // Pin controls appear only when pinning is allowed, the viewer is the owner and
                // the source page is not others_homepage; the 0 passed to setVisibilityOf is
                // View.VISIBLE.
                if (initParam != null && initParam.isOwner && pgcItem.sourcePage != "others_homepage") {
                    pinPerkIcon?.let {
                        ViewUtils5.setVisibilityOf(0, it)
                    }
                    pinPerkText?.let {
                        ViewUtils5.setVisibilityOf(0, it)
                    }
                    pinPerkText?.let {
                        ViewUtils5.setOnClickCallback(it, PinManagementClickListener(this, fragment))
                    }
                }
            }
        }
        Observable4.create(CustomizedPerksLoader(fragment, creatorPerksInfo, this, pgcItem)).compose(IoMainSchedulerTransformer()).subscribe(PerksListConsumer(this, fragment), ErrorScheduler.errorHandler)
    }
}
