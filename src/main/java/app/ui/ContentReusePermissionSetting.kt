/*
 * Builds the content-reuse permission row on DisclosureSection with the same restricted-item
 * handling as the comment row: a linked title, its own description, a hidden switch and ignored
 * link clicks. It differs in three ways. The top tip is picked by tipsType 1 or 2. An unrestricted
 * title is replaced while the dependency service reports a pending sync. Link clicks are logged
 * before the base handling runs.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class ContentReusePermissionSetting(pageParams: PageParams, labelItem: PrivacyLabelItem) : DisclosureSection(pageParams, labelItem) {

    init {
        // With the full-page sheet experiment on, the passed labelItem's description becomes a
        // deep link to the content reuse page.
        if (HalfSheetExperiment.isFullPageSheetEnabled()) {
            labelItem.description = "aweme://privacy/setting/page?page_tag=content_reuse_permission"
        }
    }

    /**
     * Gates the tip on both items existing, the batch resType being 14, 15 or 16, showType not
     * being 2 and the item being fully shown; any failure returns the list as is.
     */
    override fun filterItems(items: List<PrivacyCell>): List<PrivacyCell> {
        val restrictionItem = PrivacySettingsManager.getRestrictionItem(0, "content_reuse_permission") ?: return items
        val batchItem = PrivacySettingsManager.getRestrictionItem(0, "content_reuse_batch") ?: return items

        val batchRestricted = batchItem.resType == 15 ||
                batchItem.resType == 14 ||
                batchItem.resType == 16
        if (!batchRestricted) return items

        if (restrictionItem.showType == 2) return items
        if (!RestrictionItemChecker.isFullyShown(restrictionItem)) return items

        // The permission item is read again to choose the tip. tipsType 1 and 2 map to different
        // strings, while any other value or a null item yields an empty text and therefore no
        // cell.
        val restrictionItem2 = PrivacySettingsManager.getRestrictionItem(0, "content_reuse_permission")
        val tipText = when (restrictionItem2?.tipsType) {
            1 -> pageParams.context.getString(R.string.s4i)
            2 -> pageParams.context.getString(R.string.qoo)
            else -> ""
        }
        if (tipText.isNotEmpty()) {
            ListProtector.add(items, 0, TextCell(tipText))
        }
        return items
    }

    /**
     * Returns false when a restriction is active on an item that is not the restricted kind; in
     * every other case original passes through.
     */
    override fun adjustEnabled(original: Boolean): Boolean {
        val restrictionActive = PrivacyRestrictionUtils.isRestrictionActive(getRestrictionItem())
        val isRestrictedItem = DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())
        return original && !(restrictionActive && !isRestrictedItem)
    }

    /**
     * The checks run in order: the restricted link title first, then the pending-sync string, and
     * only then the original title.
     */
    override fun decorateTitle(context: Context, original: CharSequence): CharSequence {
        if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            return DMSettingLinkTextHelper.linkText(context, R.string.mat, "reuse_of_content")
        }
        val depService = pluggableSpi(IPrivacySettingsDepService::class.java)
        if (depService?.isSyncPending() == true) {
            return context.getString(R.string.c7f)
        }
        return original
    }

    override fun decorateDesc(context: Context, original: CharSequence): CharSequence {
        if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            return context.getString(R.string.mau)
        }
        return original
    }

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

    /**
     * Restricted items return before anything is logged, so only clicks that reach the base
     * handler are recorded.
     */
    override fun onLinkClick(sectionIndex: Int, anchor: View) {
        if (DMSettingLinkTextHelper.isRestrictedItem(getRestrictionItem())) {
            return
        }
        ContentReuseLogger.logContentReuseClick(false)
        super.onLinkClick(0, anchor)
    }
}
