/*
 * Builds a radio-group section from a LocationSheetArgs: a header cell followed by one RadioCell
 * per option. Visibility and enablement come from the restriction data stored under
 * optionData.key. Selection comes from the superclass view model, and a loading spinner appears
 * only on the selected cell. Clicks go through handleOptionClick, which can consume them with a
 * disabled toast before the superclass sees them. selectionMap keeps one DisclosureState per
 * option across rebuilds, and the update callbacks report success or error to the entry stored
 * under the given groupId.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption

internal open class PrivacyRadioGroupOption(
    pageParams: BuildContext2,
    private val optionData: LocationSheetArgs,
) : BaseSwitchSection(
    pageParams,
    optionData.id,
    optionData.key,
    optionData.viewModelKey,
) {

    private val pageParams: BuildContext2 = pageParams

    /**
     * Insertion-ordered and filled lazily by createItems. Entries are never removed, so a state
     * survives repeated rebuilds.
     */
    private val selectionMap = LinkedHashMap<Int, DisclosureState>()

    /**
     * A showType of 1 on the whole item hides every option. Otherwise the option's own showType
     * decides, and when the item or option is missing, a default option is checked instead.
     */
    fun isVisibleOption(optionId: Int): Boolean {
        val restrictionItem = getRestrictionData().restrictionItems[optionData.key]
        if (restrictionItem != null) {
            if (restrictionItem.showType == 1) {
                return false
            }
            val option = PrivacyRestrictionUtils2.findOption(restrictionItem, optionId)
            if (option != null) {
                return option.showType != 1
            }
        }
        val defaultOption = PrivacySettingsRestrictionOption(0, 2, 0, null)
        return defaultOption.showType != 1
    }

    override fun getSectionKey(): String = "radio_group"

    /**
     * Looked up by viewModelKey, and null when no id is stored for it.
     */
    override fun getSelectedOption(): Int? {
        return getRestrictionData().selectedIds[optionData.viewModelKey]
    }

    protected open fun decorateTitle(
        context: Context,
        title: CharSequence,
        optionId: Int,
    ): CharSequence = title

    protected open fun decorateSubtitle(
        context: Context,
        subtitle: CharSequence,
        optionId: Int,
    ): CharSequence = subtitle

    protected open fun isOptionVisible(
        optionId: Int,
        visible: Boolean,
    ): Boolean = visible

    override fun handleOptionClick(
        optionId: Int,
        view: View,
    ): Boolean {
        val restrictionItem = getRestrictionData().restrictionItems[optionData.key]
        val option = restrictionItem?.let {
            PrivacyRestrictionUtils2.findOption(it, optionId)
        }
        // A null option counts as empty, so clicks on options missing from the restriction data
        // always reach the superclass. With the flag on and a toast present, returning true
        // consumes the click.
        if (FeatureFlags.isEnabled() && !TextUtils.isEmpty(option?.disabledToast)) {
            val toastText = option?.disabledToast
            if (toastText != null) {
                TpscPrivacyHelper.showToast(pageParams, toastText)
            }
            return true
        }
        return super.handleOptionClick(optionId, view)
    }

    protected open fun wrapOption(
        optionId: Int,
        cell: RadioCell,
    ): List<BaseSheetItem> = listOf(cell)

    override fun onUpdateSuccess(
        optionId: Int,
        groupId: Int,
        response: BaseResponse,
    ) {
        selectionMap[groupId]?.onSuccess(groupId, pageParams.pageType, response)
    }

    final override fun onUpdateError(
        optionId: Int,
        groupId: Int,
        exception: Throwable,
    ) {
        // onUpdateFailure runs before the holder is told. Since this method is final, subclasses
        // hook in through onUpdateFailure.
        onUpdateFailure(exception)
        selectionMap[groupId]?.onError(groupId, pageParams.pageType, exception)
    }

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val items = mutableListOf<BaseSheetItem>()

        // A missing restriction item is replaced by a default one, so the section still builds.
        val restrictionItem = getRestrictionData().restrictionItems[optionData.key]
            ?: PrivacySettingsRestrictionItem(2, 0, null, 0, -1, null)
        val itemStatus = PrivacyRestrictionUtils.getItemStatus(restrictionItem)
        val groupVisible = itemStatus.shown
        val groupEnabled = itemStatus.enabled

        if (isGroupVisible(groupEnabled)) {
            val groupTitle = decorateGroupTitle(context, optionData.titleProvider.resolve(context))
            val groupSubtitle = optionData.subtitle?.resolve(context) ?: ""
            items += SectionHeaderCell(groupTitle, groupSubtitle)

            optionData.options.forEach { option ->
                val optionId = option.optionId
                val restrictionOption = getRestrictionData().restrictionItems[optionData.key]
                    ?.let { PrivacyRestrictionUtils2.findOption(it, optionId) }
                    ?: PrivacySettingsRestrictionOption(0, 2, 0, null)
                val optionStatus = PrivacyRestrictionUtils.resolveOptionVisibility(restrictionOption)
                val optionVisible = optionStatus.shown
                val optionEnabled = optionStatus.enabled

                // The hook receives the option's enabled flag. Returning false drops the option
                // before its DisclosureState is created.
                if (!isOptionVisible(optionId, optionEnabled)) {
                    return@forEach
                }

                val holder = selectionMap.getOrPut(optionId) {
                    DisclosureState(option.title, "Radio")
                }

                val selectedId = getViewModel().selectedValue.value
                // Example: with selectedValue 2 and options 1, 2 and 3, only option 2 is selected,
                // and only it shows loading while a submit is in flight.
                val selected = selectedId != null && selectedId == optionId

                val optionTitle = option.titleProvider.resolve(context)
                val decoratedTitle = decorateTitle(context, optionTitle, optionId)
                val optionSubtitle = option.subtitle?.resolve(context) ?: ""
                val decoratedSubtitle = decorateSubtitle(context, optionSubtitle, optionId)

                val style = RadioUiConfig(0)
                style.titleMarginStart = 12

                val radioCell = RadioCell(
                    null,
                    decoratedTitle,
                    decoratedSubtitle,
                    { view: View -> handleOptionClick(optionId, view) },
                    { isVisibleOption(optionId) },
                    { view: View -> handleOptionClick(optionId, view) },
                    selected,
                    selected && getViewModel().loading.value == true,
                    groupVisible && optionVisible,
                    titleMarginStart = style,
                    dismissAll = { view: View ->
                        if (!selected) {
                            handleOptionClick(optionId, view)
                        }
                    },
                )
                holder.clickable = radioCell.clickable
                items += wrapOption(optionId, radioCell)
            }
        }

        // Overrides of filterItems must change items in place to affect what is returned.
        filterItems(items)
        return items
    }
}
