/*
 * Turns a privilege detail response into the list of item models for one package, choosing between
 * two builds by LiveSubOnlySpacePreviewSetting.value. Each candidate item is added only when its
 * own visibility check passes, except the emotes and feedback items, which both builds always add.
 * Insertion order is not the final order: a list of more than one item is sorted by a comparator.
 * The second build also calls prepare on every item before sorting.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.api.subscription.setting.SubOnlySpacePreviewUxOptimizationSetting
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel
import webcast.api.sub.GetSubPrivilegeDetailResponse

class PrivilegeItemBuilder(val viewModel: PrivilegeDetailViewModel) {
    fun buildItems(
        packageId: String,
        packages: List<SubPackagePrivilege>,
        data: GetSubPrivilegeDetailResponse.Data
    ): List<PrivilegeDetailState> {
        // In the first build this only selects the customized benefits; the second build reassigns
        // it from the response's own package list.
        var targetPackage: SubPackagePrivilege? = null
        val items = mutableListOf<PrivilegeDetailState>()
        if (LiveSubOnlySpacePreviewSetting.value <= 0) {
            // Matches against the packages argument; with no match, the benefits come from the
            // response data.
            targetPackage = packages.firstOrNull { it.packageSummary?.id == packageId }
            val privileges = targetPackage?.customizedBenefits ?: data.customizedBenefits
            if (viewModel.templateState.value !is PrivilegeListItemEmpty) {
                items.add(PriceInfoPrivilegeItem(data))
            }
            if (PrivilegeSectionVisibility.shouldShowSection(data, viewModel.spotlightInfo)) {
                items.add(SubSpotlightItem(data))
            }
            if (SubOnlyVideoVisibilityV2.isVisible(viewModel.subOnlyVideoInfo, data)) {
                items.add(SubOnlyVideoItem(data))
            }
            if (GiftChecker.shouldShow(data)) {
                items.add(SubOnlySpaceItem(data))
            }
            // Benefits of type 2 get their own item instead of the customized perks list
            if (privileges.any { it.benefitType == 2 }) {
                items.add(DiscordPrivilegeItem(data))
            }
            // Perks are shown only if a non-type-2 benefit remains and the response allows
            // customized benefits. For example, a list containing only type 2 benefits gives no
            // perks item.
            val filteredPrivileges = privileges.mapNotNull { it.takeIf { it.benefitType != 2 } }
            if (filteredPrivileges.isNotEmpty() && data.showCustomizedBenefit) {
                items.add(SubCustomizedPerksItem(data, viewModel.pageContext))
            }
            // Elvis binds tighter than >, so this reads (size ?: 0) > 0, and a null gift list
            // counts as empty.
            if ((data.giftDetail?.size) ?: 0 > 0) {
                items.add(SubGiftItem(data))
            }
            if (data.showWearSubscriptionBadge) {
                items.add(SubBadgesItem(data))
            }
            items.add(EmotesPrivilegeItem(data))
            if ((data.exclusiveContent?.shouldShowSubOnlyLiveChat == true || ExclusiveContentCheck.shouldShow(data) || (data.subNoteInfo?.showNoteDetail == true))) {
                items.add(SubExclusiveItem(data))
            }
            items.add(FeedbackPrivilegeItem(data))
            if (data.communityIdentity?.let { it.shouldShowCommentBadge || it.shouldShowLiveBadge } == true) {
                items.add(SubCommunityIdentityItem(data))
            }
            if (items.size > 1) {
                ListSorter.sortWith(items, SubItemSortComparator())
            }
            return items
        }
        targetPackage = data.packagePrivilegeList?.firstOrNull { it.packageSummary?.id == packageId }
        // An absent package or description becomes empty, which fails both non-empty checks below.
        val packageDesc = targetPackage?.packageSummary?.desc ?: ""
        val templateInfo = data.templateList?.firstOrNull { it.packageId == packageId }
        // Only packages whose isHidden is exactly false are counted: flags of false, true and null
        // give a count of 1.
        val visiblePackageCount = data.packagePrivilegeList?.let {
            it.mapNotNull {
                it.takeIf {
                    it.packageSummary?.isHidden == false
                }
            }.size
        } ?: 0
        // Description and price items are considered only when the viewer can subscribe.
        if (data.subscribePermission?.canSubscribe == true) {
            if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() && ResourceNameValidator.isNotEmpty(packageDesc)) {
                if (!SubOnlySpacePreviewUxOptimizationSetting.isEnabled()) {
                    items.add(PackageDescriptionItem(data))
                }
            }
            // The price item needs the UX optimization to be on and the template state to be
            // non-empty.
            if (SubOnlySpacePreviewUxOptimizationSetting.isEnabled() && viewModel.templateState.value !is PrivilegeListItemEmpty) {
                items.add(PriceInfoPrivilegeItem(data))
            }
            if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage() && !SubOnlySpacePreviewUxOptimizationSetting.isEnabled()) {
                if (ResourceNameValidator.isNotEmpty(packageDesc)) {
                    items.add(PackageDescriptionItem(data))
                } else if (visiblePackageCount > 1 && templateInfo != null) {
                    items.add(PackageDescriptionItem(data))
                }
            }
        }
        // The presenter item appears only under the same UX optimization that suppresses the
        // description items above.
        if (LiveSubOnlySpacePreviewSetting.enable() && SubOnlySpacePreviewUxOptimizationSetting.isEnabled()) {
            items.add(PrivilegePresenter(data, viewModel.pageContext))
        }
        items.add(EmotesPrivilegeItem(data))
        if (data.showWearSubscriptionBadge) {
            items.add(SubBadgesItem(data))
        }
        if (data.communityIdentity?.let { it.shouldShowCommentBadge || it.shouldShowLiveBadge } == true) {
            items.add(SubCommunityIdentityItem(data))
        }
        if (PrivilegeSectionVisibility.shouldShowSection(data, viewModel.spotlightInfo)) {
            items.add(SubSpotlightItem(data))
        }
        // Unlike in the first build, the sub-only space item here also needs the preview tab to be
        // displayed.
        if (GiftChecker.shouldShow(data) && LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab()) {
            items.add(SubOnlySpaceItem(data))
        }
        items.add(FeedbackPrivilegeItem(data))
        // Every item is prepared before sorting, which the first build never does.
        for (item in items) {
            item.prepare()
        }
        if (items.size > 1) {
            // This build orders with SubItemOrderComparator, not the comparator used by the first
            // build.
            ListSorter.sortWith(items, SubItemOrderComparator())
        }
        return items
    }
}
