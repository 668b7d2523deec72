/*
 * Supplies the shared base for privacy setting sections. It gets a PrivacyUserSettingDataViewModel
 * through ViewModelLookup with the page's ViewModelStoreOwner and viewModelKey, and looks up the
 * restriction item for key in PrivacySettingsManager2. Subclasses build their cells from these two
 * sources and override the identity hooks here to change titles, checked state and enabled state.
 * The subclasses' cells wire clicks to handleClick's 500 ms debounce and to applyOptionClick's
 * restriction check. onStart registers the reminder handler with SettingsRepository and watches
 * selection and loading, and the observer added in onResume removes the handler again on ON_STOP.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.PrivacyUserSettingDataViewModel

internal abstract class BasePrivacyOption(
    pageParams: BuildContext2,
    private val key: String,
    viewModelKey: String,
    private val titleDecorator: ((Context, String?) -> CharSequence?)?,
) : ComponentSection(), TextProvider3 {

    private val ownerScope: ViewModelStoreOwner = pageParams.viewModelOwner
    private val lifecycleScope: LifecycleOwner = pageParams.lifecycleOwner

    /**
     * The same instance is added in onStart and removed on ON_STOP, so the removal finds it by
     * identity.
     */
    private val reminderHandler: ReminderEventHandler = ReminderEventHandler(this)

    protected val viewModel: PrivacyUserSettingDataViewModel =
        ViewModelLookup.get(ownerScope, viewModelKey)
    /**
     * handleClick clears this and sets it back after 500 ms. While it is false, every click is
     * reported as ignored.
     */
    private var clickEnabled = true

    protected open fun getRequest(optionId: Int): Observable4<out BaseResponse>? {
        return null
    }

    protected open fun adjustEnabled(enabled: Boolean): Boolean {
        return enabled
    }


    open fun filterItems(sections: MutableList<BaseSheetItem>): List<BaseSheetItem> {
        return sections
    }

    protected open fun getDefaultSelection(): Int? {
        return null
    }

    protected open fun decorateTitle(context: Context, title: CharSequence): CharSequence {
        return title
    }

    protected open fun decorateDesc(context: Context, desc: CharSequence): CharSequence {
        return desc
    }

    protected open fun adjustChecked(checked: Boolean): Boolean {
        return checked
    }

    /**
     * Yields the tips string only when the restriction item's tipsType is 1, and null otherwise.
     * When titleDecorator is set it receives that value, and a null result from it falls back to
     * the undecorated message.
     */
    override fun provideText(context: Context, placeholder: CharSequence?): CharSequence? {
        val message = run {
            val itemInfo = getRestrictionItem()
            if (itemInfo.tipsType == 1) {
                val tipsRes = TpscPrivacyHelper.getPrivacyBusinessHelper().tipsRes
                context.getString(tipsRes)
            } else {
                null
            }
        }
        return titleDecorator?.invoke(context, message) ?: message
    }

    protected fun getSelectedOption(): Int? {
        return viewModel.selectedValue.value
    }

    /**
     * Never returns null. An empty key skips the manager lookup, and a key with no entry gets the
     * same default item.
     */
    protected fun getRestrictionItem(): PrivacySettingsRestrictionItem {
        if (key.isEmpty()) {
            return PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null)
        }

        val manager = PrivacySettingsManager2
        return manager.findItem(0, key) ?: PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null)
    }

    // Debounces clicks for 500 ms; returns true when the click should be ignored.
    protected open fun handleClick(optionId: Int, view: View): Boolean {
        if (clickEnabled) {
            clickEnabled = false
            // The re-enable runs on the view 500 ms later, so a second click at 200 ms takes the
            // outer else branch and returns true.
            HandlerHook.viewPostDelay(view, { clickEnabled = true }, 500L)
            if (clickEnabled || viewModel.loading.value == true) {
                return true
            }
            return false
        }
        return true
    }

    protected open fun applyOptionClick(optionId: Int, view: View) {
        // getRestrictionItem is fetched again for each step, so both the check and the option
        // lookup see the manager's current entry.
        if (!PrivacyRestrictionUtils.isClickAllowed(getRestrictionItem(), view)) {
            return
        }
        val option = PrivacyRestrictionUtils2.findOption(getRestrictionItem(), optionId)
        PrivacyRestrictionUtils.handleOptionClick(option, view)
    }

    override fun onStart() {
        PrivacyServiceLocator.getSettingsRepository()
        SettingsRepository.observers.add(reminderHandler)
        // Both observers are bound to lifecycleScope, so LiveData stops delivering to them once
        // that owner is destroyed.
        viewModel.selectedValue.observe(lifecycleScope) {
            onReminderTextChanged()
        }
        viewModel.loading.observe(lifecycleScope) {
            onSelectTextChanged()
        }
    }

    /**
     * Removes the handler added in onStart once the page stops, so each start/stop pair leaves the
     * observer list as it was.
     */
    override fun onResume() {
        PrivacyServiceLocator.getSettingsRepository()
        lifecycleScope.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    SettingsRepository.observers.remove(reminderHandler)
                    // Because it unregisters itself, this observer acts on the first ON_STOP only.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
