/*
 * Builds the ordered list of privilege-detail items for the selected package from a
 * privilege-detail response. When LiveSubOnlySpacePreviewSetting's value is above zero, it picks
 * items using the response's package list, template list and subscribe permission plus several
 * settings, calls prepare on each item, and sorts them with PgcItemOrderComparator. Otherwise it
 * takes customized benefits from the matching entry in subscriptionPackages, falling back to the
 * response's own list, picks a different set of items, and sorts them with PgcItemSortComparator.
 * Both paths read viewModel state (priceInfoState, spotlightParam, packageId, subOnlyVideoParam)
 * at call time, so that state must be filled in before buildItems runs.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefit
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.api.subscription.setting.SubOnlySpacePreviewUxOptimizationSetting
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

class PrivilegeItemBuilder2(val viewModel: PrivilegeDetailViewModel) {
    fun buildItems(
        selectedPackageId: String,
        subscriptionPackages: List<SubPackagePrivilege>,
        response: PGCGetSubPrivilegeDetailResponse.Data
    ): List<PrivilegeDetailModel> {
        // A setting value of zero or below skips this whole block and takes the
        // subscription-package path further down.
        if (LiveSubOnlySpacePreviewSetting.INSTANCE.getValue() > 0) {
            val items = ArrayList<PrivilegeDetailModel>()
            val privilegePackageItem = (response.packagePrivilegeList
                ?.firstOrNull { it.packageSummary?.id == selectedPackageId })
            // The description becomes the empty string when no package matches selectedPackageId
            // or when its summary or desc is null.
            val packageDesc = privilegePackageItem?.packageSummary?.desc ?: ""
            val PGCTemplateInfo = (response.templateList?.firstOrNull { it.packageId == selectedPackageId })
            // Only entries whose isHidden is explicitly false are counted, so a null summary or a
            // null isHidden is not counted. A null package list gives 0.
            val visiblePackages = (response.packagePrivilegeList?.filter {
                it.packageSummary?.isHidden == false
            }?.size ?: 0)
            // The description and price items are only considered when canSubscribe is true. A
            // null subscribePermission skips them.
            if (response.subscribePermission?.canSubscribe == true) {
                if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewTab() &&
                    ResourceNameValidator.isNotEmpty(packageDesc) &&
                    !SubOnlySpacePreviewUxOptimizationSetting.INSTANCE.isEnabled()
                ) {
                    var pgcPackageDescriptionItem: PgcPackageDescriptionItem = PgcPackageDescriptionItem(response)
                    items.add(pgcPackageDescriptionItem)
                }
                // With the UX optimization on, a price item takes the place of the description
                // item. It is left out while priceInfoState holds the PgcPrivilegeListItemEmpty
                // marker.
                if (SubOnlySpacePreviewUxOptimizationSetting.INSTANCE!!.isEnabled()) {
                    val optimizedList = viewModel.priceInfoState.getValue()
                    if (optimizedList !is PgcPrivilegeListItemEmpty) {
                        items.add(PgcPriceInfoPrivilegeItem(response))
                    }
                }
                // On the preview page the description item is added even with an empty desc if a
                // template matches the selected package and more than one package is visible. For
                // example, desc "" with 2 visible packages and a matching template still adds it.
                if (LiveSubOnlySpacePreviewSetting.INSTANCE!!.displaySubOnlyPreviewPage() && !SubOnlySpacePreviewUxOptimizationSetting.INSTANCE!!.isEnabled()) {
                    if (ResourceNameValidator.isNotEmpty(packageDesc)) {
                        var pgcPackageDescriptionItem: PgcPackageDescriptionItem = PgcPackageDescriptionItem(response)
                        items.add(pgcPackageDescriptionItem)
                    } else if (visiblePackages > 1 && PGCTemplateInfo != null) {
                        var pgcPackageDescriptionItem: PgcPackageDescriptionItem = PgcPackageDescriptionItem(response)
                        items.add(pgcPackageDescriptionItem)
                    }
                }
            }
            // The combined perk item needs both settings on. It is keyed by viewModel.packageId,
            // not by selectedPackageId.
            if (LiveSubOnlySpacePreviewSetting.INSTANCE!!.enable()) {
                if (SubOnlySpacePreviewUxOptimizationSetting.INSTANCE!!.isEnabled()) {
                    var packageId = viewModel.packageId
                    var PgcCombinedPerkItem2: PgcCombinedPerkItem = PgcCombinedPerkItem(
                        response,
                        packageId
                    )
                    items.add(PgcCombinedPerkItem2)
                }
            }
            // The emotes item, like the feedback item added below, is added on this path whatever
            // the settings.
            items.add(PgcEmotesPrivilegeItem(response))
            if (response.showWearSubscriptionBadge) {
                var pgcPriceInfoPrivilegeItem: BadgePrivilegeItem = BadgePrivilegeItem(response)
                items.add(pgcPriceInfoPrivilegeItem)
            }
            val PGCCommunityIdentity = response.communityIdentity
            if (PGCCommunityIdentity != null && PGCCommunityIdentity.shouldShowCommentBadge) {
                var pgcPriceInfoPrivilegeItem: CommunityIdentityPrivilegeItem = CommunityIdentityPrivilegeItem(response)
                items.add(pgcPriceInfoPrivilegeItem)
            }
            var viewModelLiveData = viewModel.spotlightParam
            // Whether a spotlight entry shows depends on both the response and the view model's
            // spotlightParam.
            val hasSpotlightConfig = PgcSpotlightChecker.hasSpotlight(response, viewModelLiveData)
            if (hasSpotlightConfig) {
                items.add(PgcSpotlightItem(response))
            }
            // The sub-only space item here needs both the page check and the preview-tab setting.
            if (PGCPreviewPageCheck.shouldShow(response) && LiveSubOnlySpacePreviewSetting.INSTANCE!!.displaySubOnlyPreviewTab()) {
                items.add(PgcSubOnlySpaceItem(response))
            }
            items.add(PgcFeedbackPrivilegeItem(response))
            // prepare runs on every item before sorting. The subscription-package path below never
            // calls prepare.
            for (item in items) {
                item.prepare()
            }
            if (items.size > 1) {
                // The display order comes from this comparator, not from the order in which items
                // were added above.
                var comparator: PgcItemOrderComparator = PgcItemOrderComparator()
                ListSorter.sort(items, comparator)
            }
            return items
        }
        // This is the subscription-package path, used when the preview setting value is zero or
        // below.
        val privilegePackageItem = (subscriptionPackages
            .firstOrNull { it.packageSummary?.id == selectedPackageId })
        // The matching package's benefits are used first. With no match, or a null benefit list,
        // the response-level customizedBenefits is used.
        var elvisLeftValue = if ((privilegePackageItem != null)) privilegePackageItem.customizedBenefits else null
        if (elvisLeftValue == null) {
            elvisLeftValue = response.customizedBenefits
        }
        val subscriptionBenefits: List<SubCustomizedBenefit> = elvisLeftValue
        val items = ArrayList<PrivilegeDetailModel>()
        val priceInfoState = viewModel.priceInfoState.getValue()
        // Unlike the first path, the price item here is not gated by any setting, only by the
        // empty marker.
        if ((priceInfoState is PgcPrivilegeListItemEmpty).not()) {
            items.add(PgcPriceInfoPrivilegeItem(response))
        }
        val viewModelLiveData2 = viewModel.spotlightParam
        val hasSpotlightConfig2 = PgcSpotlightChecker.hasSpotlight(response, viewModelLiveData2)
        if (hasSpotlightConfig2) {
            items.add(PgcSpotlightItem(response))
        }
        val subOnlyVideoParam = viewModel.subOnlyVideoParam
        // Visibility of the sub-only video item is decided from the view model's subOnlyVideoParam
        // and the response.
        val iubp = SubOnlyVideoVisibility.isVisible(subOnlyVideoParam, response)
        if (iubp) {
            items.add(PgcSubOnlyVideoItem(response))
        }
        if (PGCPreviewPageCheck.shouldShow(response)) {
            items.add(PgcSubOnlySpaceItem(response))
        }
        val enabledBenefits: List<SubCustomizedBenefit>? = subscriptionBenefits
        // Benefits of type 2 produce the Discord item, and all other types count toward customized
        // perks. For example, types [2, 1] add both items (if showCustomizedBenefit is true),
        // while [2] alone adds only the Discord item.
        if ((enabledBenefits?.any { it.benefitType == 2 }) == true) {
            items.add(PgcDiscordPrivilegeItem(response))
        }
        val selectableBenefits: List<SubCustomizedBenefit>? = subscriptionBenefits
        val benefits = (selectableBenefits?.filter { it.benefitType != 2 }) ?: kotlin.collections.emptyList()
        if (benefits.size > 0 && response.showCustomizedBenefit) {
            var packageId = viewModel.packageId
            items.add(PgcCustomizedPerksItem(response, packageId))
        }
        if (response.showWearSubscriptionBadge) {
            items.add(BadgePrivilegeItem(response))
        }
        items.add(PgcEmotesPrivilegeItem(response))
        val PGCSubNoteInfo = response.subNoteInfo
        // A null subNoteInfo or a false showNoteDetail leaves out the exclusive item.
        if (PGCSubNoteInfo?.showNoteDetail == true) {
            items.add(PgcExclusiveItem(response))
        }
        items.add(PgcFeedbackPrivilegeItem(response))
        val PGCCommunityIdentity2 = response.communityIdentity
        if (PGCCommunityIdentity2 != null && PGCCommunityIdentity2.shouldShowCommentBadge) {
            items.add(CommunityIdentityPrivilegeItem(response))
        }
        if (items.size > 1) {
            // This path sorts with a different comparator from the settings-driven path above.
            ListSorter.sort(items, PgcItemSortComparator())
        }
        return items
    }
}
