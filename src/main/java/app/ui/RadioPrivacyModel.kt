/*
 * Builds one radio cell per action option of a privacy section, plus an optional header, for a
 * valued account setting. Each option id has a DisclosureState, created lazily in buildItems and
 * cached in items. After the superclass handles a request's success or error, the result is also
 * forwarded to that id's state. Selection and loading come from dataViewModel, and enablement
 * combines the section check with each option's own check.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.ValuedAccountPrivacySettingItemModel
import kotlin.jvm.internal.AwS110S0201000_22
import kotlin.jvm.internal.AwS173S0101000_22
import kotlin.jvm.internal.AwS44S0301000_22
import kotlin.jvm.internal.AwS7S0311000_22
import kotlin.text.u

class RadioPrivacyModel(
    private val pageParams: BuildContext2,
    private val sectionModel: PrivacySectionItem,
) : ValuedAccountPrivacySettingItemModel(pageParams, sectionModel) {

    /**
     * Keyed by option item id; states survive rebuilds because buildItems reuses them through
     * getOrPut.
     */
    private val items = mutableMapOf<Int, DisclosureState>()

    override fun onItemSuccess(itemId: Int, response: BaseResponse) {
        super.onItemSuccess(itemId, response)
        // Ids with no cached state, because no cell was ever built for them, are ignored.
        items[itemId]?.onSuccess(itemId, pageParams.context, response)
    }

    override fun onItemError(itemId: Int, throwable: Throwable) {
        super.onItemError(itemId, throwable)
        items[itemId]?.onError(itemId, pageParams.context, throwable)
    }

    override fun buildItems(context: Context): List<PrivacyCell> {
        val list = mutableListOf<PrivacyCell>()

        val settingState = PermissionStateMapper.mapItemState(getSettingKey())

        val selfEnabled = settingState.enabled

        // Computed once for the section; when false, no option is added and the list stays empty,
        // with no header.
        val visible = sectionModel.visibilityCheck(settingState.canHidden)

        // The section's enabled check receives the mapped enabled flag, and its result is cast to
        // Boolean.
        val selfEnabled2 = sectionModel.selfEnabledCheck.invoke(selfEnabled) as Boolean

        sectionModel.actionOptions.forEach { option ->
            val item = option.itemKey
            // Each option's own restriction state is found within the setting by the option's item
            // id.
            val optionState =
                PermissionStateMapper.mapOptionState(PermissionKeyMapper.findOption(getSettingKey(), item))
            if (visible && option.visibilityCheck(optionState.canHidden)) {
                val state = items.getOrPut(item) {
                    DisclosureState(option.key, "Radio")
                }
                val selectedValue = dataViewModel.selectedValue.value
                // Example: selectedValue 2 marks only the option with item 2; a null value leaves
                // every option unselected.
                val isSelected = selectedValue != null && selectedValue == item
                val label = option.label
                val title = resolveText(option.title, context)
                val description = option.subtitle?.let { resolveText(it, context) }
                // Only the selected cell can show loading, and only while dataViewModel reports
                // loading as true.
                val isLoading = isSelected && dataViewModel.loading.value == true
                val isEnabled = selfEnabled2 && option.enabledCheck(optionState.enabled)
                val uiConfig = RadioUiConfig(0)
                val pageType = pageParams.pageExtras?.getString("page_type")
                // The page_type extra is null when there are no extras; when this test against
                // "sheet" passes, the title start margin is set to 12.
                if (u.LJIJ(pageType, "sheet", false)) {
                    uiConfig.titleMarginStart = 12
                }
                val cell = RadioCell(
                    label,
                    title,
                    description,
                    AwS173S0101000_22(this, item, 3),
                    AwS44S0301000_22(state, this, item, option, 2),
                    AwS110S0201000_22(state, this, item, 15),
                    isSelected,
                    isLoading,
                    isEnabled,
                    uiConfig,
                    AwS7S0311000_22(state, this, isSelected, item, option, 1),
                )
                // The cached state tracks the clickable flag of the most recently built cell.
                state.clickable = cell.clickable
                list.add(cell)
            }
        }

        // The header goes in at index 0, and only when at least one cell exists and a header title
        // is set.
        if (list.isNotEmpty()) {
            sectionModel.headerTitle?.let { header ->
                ListProtector.add(list, 0, SectionHeaderCell(resolveText(header, context), null))
            }
        }
        return list
    }
}
