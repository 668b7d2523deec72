/*
 * Builds the comment-permission row of a privacy settings page on top of DisclosureSection,
 * reshaping its title, description, switch and link when the restriction item counts as
 * restricted. Each decorate, visibility and click override asks
 * DMSettingLinkTextHelper.isRestrictedItem about getRestrictionItem() on its own, so they all
 * follow the same current restriction state. filterItems separately reads the "comment" and
 * "comment_batch" items from PrivacySettingsManager to decide whether a tip cell goes on top of
 * the list.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class CommentPermissionSetting(pageParams: PageParams, labelItem: PrivacyLabelItem) : DisclosureSection(pageParams, labelItem) {

    /**
     * With the full-page sheet experiment on, the label's description is replaced by a deep link
     * to the comment permission page; this changes the passed labelItem object itself.
     */
    init {
        if (HalfSheetExperiment.isFullPageSheetEnabled()) {
            labelItem.description = "aweme://privacy/setting/page?page_tag=comment_permission"
        }
    }

    /**
     * Adds the tip only when every gate passes: both restriction items exist, the batch resType is
     * 14, 15 or 16, showType is not 2, the item is fully shown and tipsType is 3. Any failed gate
     * returns the list unchanged. For example resType 15, showType 1, tipsType 3 and a fully shown
     * item insert the tip at index 0.
     */
    override fun filterItems(items: List<PrivacyCell>): List<PrivacyCell> {
        val restrictionItem = PrivacySettingsManager.getRestrictionItem(0, "comment")
            ?: return items
        val batchItem = PrivacySettingsManager.getRestrictionItem(0, "comment_batch")
            ?: return items
        if (batchItem.resType != 15 &&
            batchItem.resType != 14 &&
            batchItem.resType != 16
        ) return items
        if (restrictionItem.showType == 2) return items
        if (!RestrictionItemChecker.isFullyShown(restrictionItem)) return items
        if (restrictionItem.tipsType != 3) return items

        val text = pageParams.context.getString(R.string.r3l)

        // An empty string adds no cell; otherwise the cell is inserted into the list that was
        // passed in, and that same list is returned.
        if (text.isNotEmpty()) {
            ListProtector.add(items, 0, TextCell(text))
        }
        return items
    }

    /**
     * Disables the row only when a restriction is active and the item is not the restricted kind.
     * For example original true, active true, restricted false gives false; active true,
     * restricted true keeps true.
     */
    override fun adjustEnabled(original: Boolean): Boolean {
        val restrictionActive = PrivacyRestrictionUtils.isRestrictionActive(getRestrictionItem())
        val isRestrictedItem = DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())
        return original && !(restrictionActive && !isRestrictedItem)
    }

    override fun decorateTitle(context: Context, original: CharSequence): CharSequence {
        val item = getRestrictionItem()
        if (!DMSettingLinkTextHelper.isRestrictedItem(item)) {
            return original
        }
        return DMSettingLinkTextHelper.linkText(context, R.string.mal, "comment")
    }

    override fun decorateDesc(context: Context, original: CharSequence): CharSequence {
        // Restricted items get their own description. Otherwise the text depends on whether the
        // dependency service reports message requests as enabled, and a missing service counts as
        // disabled.
        val text = if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            R.string.mam
        } else {
            val depService = pluggableSpi(IPrivacySettingsDepService::class.java)
            if (depService?.isMessageRequestEnabled() == true) {
                R.string.qcw
            } else {
                R.string.qct
            }
        }
        return context.getString(text)
    }

    /**
     * For restricted items the switch is hidden, the description is emptied and link clicks are
     * ignored, because the title itself carries the link text.
     */
    override fun isSwitchVisible(): Boolean {
        return !DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())
    }

    override fun getDescription(): String {
        return if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            ""
        } else {
            super.getDescription()
        }
    }

    override fun onLinkClick(sectionIndex: Int, anchor: View) {
        if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            return
        }
        super.onLinkClick(0, anchor)
    }
}
