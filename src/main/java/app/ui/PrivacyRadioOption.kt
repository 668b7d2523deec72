/*
 * Builds a radio section directly on BasePrivacyOption: a header when the restriction item is
 * enabled, then one RadioCell per option that the hooks keep. Each cell is wired to the base
 * pipeline: handleClick's debounce, applyOptionClick's restriction check, and submitSelection,
 * which sends the chosen id and getRequest's request to the view model. Update results come back
 * through adapters wrapping this section. Selection and loading state are read from the view model
 * each time items are built.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel

internal open class PrivacyRadioOption(
    private val pageParams: BuildContext2,
    private val args: LocationSheetArgs,
) : BasePrivacyOption(pageParams, args.key, args.viewModelKey, null) {

    private val titleFormatter: ((Context, String) -> String)? = null

    private val selectionMap = LinkedHashMap<Int, DisclosureState>()

    /**
     * Returns the option with id 1, or null when args has none.
     */
    fun findDefaultOption(): OptionChoice? =
        args.options.firstOrNull { it.optionId == 1 }

    protected open fun decorateHint(
        context: Context,
        hint: CharSequence,
        optionId: Int,
    ): CharSequence = hint

    protected open fun decorateSubtitle(
        context: Context,
        subtitle: CharSequence,
        optionId: Int,
    ): CharSequence = subtitle

    protected open fun isOptionSelected(
        optionId: Int,
        selected: Boolean,
    ): Boolean = selected

    protected open fun isOptionVisible(
        optionId: Int,
        visible: Boolean,
    ): Boolean = visible

    protected open fun adjustOptionEnabled(enabled: Boolean): Boolean = enabled

    open fun onUpdateSuccess(
        optionId: Int,
        previousOption: Int,
        response: BaseResponse,
    ) = Unit

    /**
     * Indents titles by 12 only when extras hold page_type exactly "sheet", case included. With no
     * extras, pageType is null and the default style is kept.
     */
    protected open fun submitStyle(pageParams: BuildContext2): RadioUiConfig = RadioUiConfig(0).apply {
        val pageType = pageParams.extras?.getString("page_type")
        if (pageType.equals("sheet", ignoreCase = false)) {
            titleMarginStart = 12
        }
    }

    /**
     * During a load, the view model's defaultValue is reported instead of the pending selection.
     * Otherwise the current selected value is returned, which may be null.
     */
    fun getSelectedValue(): Int? {
        val model: BaseSettingDataViewModel = viewModel
        val loading = model.loading.value
        return if (loading == true) {
            model.defaultValue
        } else {
            model.selectedValue.value
        }
    }

    /**
     * Both layers must pass: the item status runs through args.enabledPredicate and the option
     * status through the option's own predicate. Either one returning false hides the option.
     */
    fun isOptionShown(option: OptionChoice): Boolean {
        val itemStatus = PrivacyRestrictionUtils.getItemStatus(getRestrictionItem())
        val sectionShown = args.enabledPredicate.invoke(itemStatus.shown)
        val restrictionOption = PrivacyRestrictionUtils2.findOption(getRestrictionItem(), option.optionId)
        val optionStatus = PrivacyRestrictionUtils.resolveOptionVisibility(restrictionOption)
        return sectionShown && option.enabledPredicate.invoke(optionStatus.shown)
    }

    /**
     * The base getRequest returns null, so unless a subclass overrides it, no request is passed
     * with the value.
     */
    open fun submitSelection(optionId: Int, view: View) {
        viewModel.submit(
            value = optionId,
            request = getRequest(optionId),
            onSuccess = RadioUpdateSuccessAdapter(this),
            onError = RadioUpdateFailHandler(this),
        )
    }

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val items = mutableListOf<BaseSheetItem>()
        // Every getRestrictionItem call repeats the manager lookup, here and once per option
        // below.
        val sectionStatus = PrivacyRestrictionUtils.getItemStatus(getRestrictionItem())
        val sectionVisible = sectionStatus.shown

        if (sectionStatus.enabled) {
            val title = args.titleProvider.resolve(context)
            val subtitle = args.subtitle?.resolve(context) ?: ""
            items += SectionHeaderCell(title, subtitle)

            args.options.forEach { option ->
                val optionId = option.optionId
                val restrictionOption = PrivacyRestrictionUtils2.findOption(getRestrictionItem(), optionId)
                val optionStatus = PrivacyRestrictionUtils.resolveOptionVisibility(restrictionOption)
                val optionVisible = optionStatus.shown

                if (!isOptionVisible(optionId, optionStatus.enabled)) {
                    return@forEach
                }

                val disclosureState = selectionMap.getOrPut(optionId) {
                    DisclosureState(option.title, "Radio")
                }

                val resolvedOptionId = viewModel.selectedValue.value
                val selected = resolvedOptionId != null && resolvedOptionId == optionId

                // Subclasses can force or clear the checked state here. The loading flag and the
                // click guard both use the adjusted value.
                val finalSelected = isOptionSelected(optionId, selected)

                val optionTitle = option.titleProvider.resolve(context)
                val optionTitle2 = decorateHint(context, optionTitle, optionId)

                val optionSubtitle = option.subtitle?.resolve(context) ?: ""
                val optionSubtitle2 = decorateSubtitle(context, optionSubtitle, optionId)

                val callback = { view: View -> handleClick(optionId, view) }
                val onStateChanged = { view: View -> applyOptionClick(optionId, view) }
                val onVisibilityChanged = { view: View -> submitSelection(optionId, view) }
                val isLoading = finalSelected && viewModel.loading.value == true
                // A cell is visible only when the section is shown and the option is shown after
                // adjustOptionEnabled.
                val isVisible = sectionVisible && adjustOptionEnabled(optionVisible)
                val style = submitStyle(pageParams)
                val onClickListener = { view: View ->
                    if (!finalSelected) {
                        submitSelection(optionId, view)
                    }
                }

                val item = RadioCell(
                    null,
                    optionTitle2,
                    optionSubtitle2,
                    callback,
                    onStateChanged,
                    onVisibilityChanged,
                    finalSelected,
                    isLoading,
                    isVisible,
                    titleMarginStart = style,
                    dismissAll = onClickListener,
                )
                disclosureState.clickable = item.clickable
                items += item
            }
        }

        // Only in-place changes made by filterItems reach the returned list.
        filterItems(items)
        return items
    }
}
