/*
 * Builds a disclosure row that carries no selectable value. createItems reads the page's
 * restriction entry for the item key and turns it into visible and enabled flags. It emits a
 * single DisclosureCell only when allowForSwitch accepts the item's enabledCheck of the enabled
 * flag. Click and track-click both go to handleRestriction with trackId 0, and binding the cell
 * reports the Disclosure type as shown.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

open class DisclosureSettingItem(
    val disclosurePageParams: PageParams,
    val disclosureItem: GeofencingOption
) : BasePrivacySettingItem(disclosurePageParams, disclosureItem) {
    final override fun createItems(context: Context): List<BaseSheetItem> {
        return ArrayList<BaseSheetItem>().apply {
            // A key with no restriction entry uses a default PrivacySettingsRestrictionItem, so
            // the row is still built.
            val status = toStatus(
                pageViewModel.restrictionItems[disclosureItem.key] ?: PrivacySettingsRestrictionItem()
            )
            val (isVisible, isEnabled) = status
            if (allowForSwitch(disclosureItem.enabledCheck(isEnabled))) {
                val cell = DisclosureCell(
                    iconRes = disclosureItem.iconRes,
                    title = disclosureItem.title.resolve(context),
                    titleText = disclosureItem.description?.resolve(context),
                    detailText = disclosureItem.detail?.resolve(context),
                    onClick = { view: View? -> handleRestriction(0, view!!) },
                    trackClick = { view: View? -> handleRestriction(0, view!!) },
                    visible = disclosureItem.visibleCheck(isVisible) && isVisible,
                    showHighlight = false,
                    dot = false,
                    newTagStyle = false,
                    shouldShowNewTargetIcon = false,
                    postBindAction = { resultHandler.onItemShown(itemType) }
                )
                // pendingItem is overwritten on each createItems run, so it holds the key of the
                // latest cell built.
                resultHandler.pendingItem = cell.cellKey
                add(cell)
            }
        }
    }

    final override val settingValue: Int?
        get() = null

    final override val itemType: String
        get() = "Disclosure"
}
