/*
 * Shows one switch for itemConfig.optionId, checked when the view model's selected value equals
 * that id. createItems yields an empty list when adjustChecked rejects the combined section and
 * option enabled state. Otherwise it yields one ToggleItemModel wired to the debounce, the
 * restriction check and onSwitchClick. onSwitchClick submits the id with no request, and errors
 * surface as a toast through onUpdateError.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse

internal open class PrivacySwitchOption(
    private val pageParams: BuildContext2,
    private val itemConfig: ItemConfig,
) : BasePrivacyOption(pageParams, itemConfig.key, itemConfig.viewModelKey, null) {

    /**
     * Created once per section, so its clickable flag follows the last switch built.
     */
    private val switchHolder = DisclosureState(itemConfig.title, "Switch")

    protected open fun isForceChecked(): Boolean = false

    open fun onUpdateSuccess(
        optionId: Int,
        previousOption: Int,
        response: BaseResponse,
    ) = Unit

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val items = mutableListOf<BaseSheetItem>()

        val sectionStatus = PrivacyRestrictionUtils.getItemStatus(getRestrictionItem())
        val sectionShown = sectionStatus.shown
        val sectionEnabled = sectionStatus.enabled

        val optionVisibility = PrivacyRestrictionUtils.resolveOptionVisibility(
            PrivacyRestrictionUtils2.findOption(
                getRestrictionItem(),
                itemConfig.optionId,
            )
        )
        val optionShown = optionVisibility.shown
        val optionEnabled = optionVisibility.enabled

        // Example: with the section enabled but the option disabled, false is passed to
        // adjustChecked, so by default nothing is shown.
        if (!adjustChecked(sectionEnabled && optionEnabled)) {
            return items
        }

        val currentValue = viewModel.selectedValue.value
        val checked = currentValue != null && currentValue == itemConfig.optionId

        val title = itemConfig.titleProvider.resolve(context)
        val subtitle = itemConfig.subtitle?.resolve(context) ?: ""
        // The subtitle goes through the base decorateTitle hook.
        val decoratedSubtitle = decorateTitle(context, subtitle)

        val forceChecked = isForceChecked()
        // True only while the view model is loading. A null loading value counts as false.
        val selected = viewModel.loading.value == true
        val enabled = sectionShown && optionShown

        val switchCell = ToggleItemModel(
            null,
            title,
            decoratedSubtitle,
            { view: View -> handleClick(itemConfig.optionId, view) },
            { view: View -> applyOptionClick(itemConfig.optionId, view) },
            { view: View -> onSwitchClick(itemConfig.optionId, view) },
            checked,
            selected,
            enabled,
            forceChecked,
            dismissAll = { onSwitchClick(itemConfig.optionId, it) },
        )
        switchHolder.clickable = switchCell.clickable
        items += switchCell
        return items
    }

    open fun onSwitchClick(optionId: Int, view: View) {
        viewModel.submit(
            value = optionId,
            request = null,
            onSuccess = SwitchUpdateSuccessAdapter(this),
            onError = SwitchUpdateFailHandler(this),
        )
    }

    open fun onUpdateError(
        optionId: Int,
        previousOption: Int,
        exception: Throwable,
    ) {
        // A non-empty server message is shown first. Any other failure, or an ApiException2 with
        // no message, falls back to the default error string.
        if (exception is ApiException2) {
            val errorMsg = exception.errorMsg
            if (!errorMsg.isNullOrEmpty()) {
                TpscPrivacyHelper.showToast(pageParams, errorMsg)
                return
            }
        }
        TpscPrivacyHelper.showToastRes(
            pageParams,
            TpscPrivacyHelper
                .getPrivacyBusinessHelper().defaultErrorRes,
        )
    }
}
