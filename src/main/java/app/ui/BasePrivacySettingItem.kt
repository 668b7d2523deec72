/*
 * Base for one row of a privacy settings sheet. It lazily pulls three fragment-scoped view models,
 * and from onStart it watches the data model's selected value and enabled flag so that either
 * change redraws the row by its key. Clicks pass through restriction checks before any value is
 * sent. onValueSelected hands a non-null value to the data model with onSuccess and onError as
 * callbacks, and both report to the shared RadioItemState. Subclasses supply settingValue and
 * itemType and may override the visibility, title, description and toast-count hooks.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.video.base.VideoPrivacySettingPageViewModel

abstract class BasePrivacySettingItem(
    val pageParams: PageParams,
    val item: SettingConfig
) : ComponentSection() {

    val pageViewModel: VideoPrivacySettingPageViewModel by lazy {
        forFragment(pageParams.fragmentHost).get(VideoPrivacySettingPageViewModel::class.java) as VideoPrivacySettingPageViewModel
    }

    /**
     * The class asked for is chosen per item by findBaseDataViewModelClass; being lazy, it is
     * created on first access, at the latest in onStart.
     */
    open val dataViewModel: BaseSettingDataViewModel by lazy {
        forFragment(pageParams.fragmentHost).get(
            findBaseDataViewModelClass(item) as Class<*>
        ) as BaseSettingDataViewModel
    }

    val resultHandler: RadioItemState by lazy {
        forFragment(pageParams.fragmentHost).get(RadioItemState::class.java) as RadioItemState
    }

    abstract val settingValue: Int?

    abstract val itemType: String

    open fun allowForAccount(visible: Boolean): Boolean = visible

    open fun decorateTitle(context: Context, title: CharSequence): CharSequence {
        return title
    }

    open fun decorateDescription(context: Context, description: CharSequence): CharSequence {
        return description
    }

    override fun onStart() {
        // Both observers are tied to the page lifecycle, and the emitted value is ignored: only
        // the row is redrawn.
        dataViewModel.selectedValue.observe(pageParams.lifecycleOwner, ::onValueChange)
        dataViewModel.enabled.observe(pageParams.lifecycleOwner, ::onEnableChanged)
    }

    /**
     * Decides whether the item is added to the list; subclasses may add further conditions.
     */
    open fun allowForSwitch(checkResult: Boolean): Boolean {
        return checkResult
    }

    private fun onValueChange(poiValue: Int?) {
        refreshItem(item.key)
    }

    private fun onEnableChanged(enabled: Boolean) {
        refreshItem(item.key)
    }

    open fun handleRestriction(trackId: Int, cell: View): Boolean {
        val disableToast = pageViewModel.restrictionItems[item.key]?.disabledToast
        // When privacySetting() is on, a non-empty server disabledToast wins over the resType
        // handling below, and the method returns true.
        if (EnvSettings.privacySetting() && !TextUtils.isEmpty(disableToast)) {
            if (disableToast != null) {
                TpscPrivacyHelper.showToast(pageParams, disableToast)
            }
            return true
        }
        val model = pageViewModel.restrictionItems[item.key]
        // Every listed resType returns true: 1 and 2 show the blocked and limited toast resources,
        // while 3 and 1000 show the count or disabledCount resource. A null model or any other
        // resType returns false.
        when (model?.resType) {
            1 -> {
                showMessage(TpscPrivacyHelper.privacyBusinessHelper.blockedToast)
                return true
            }
            2 -> {
                showMessage(TpscPrivacyHelper.privacyBusinessHelper.limitedToast)
                return true
            }
            3 -> {
                // count defaults to 0, so unless a subclass overrides it, this case returns true
                // without showing a toast.
                count.takeIf { it > 0 }?.let {
                    TpscPrivacyHelper.showToastRes(pageParams, it)
                }
                return true
            }
            1000 -> {
                disabledCount.takeIf { it > 0 }?.let {
                    TpscPrivacyHelper.showToastRes(pageParams, it)
                }
                return true
            }
        }
        return false
    }

    open fun onValueSelected(view: View, newValue: Int?) {
        // A null value sends nothing, and neither callback fires.
        newValue?.let {
            dataViewModel.selectValue(
                it,
                null,
                ::onSuccess,
                ::onError
            )
        }
    }

    fun onError(value: Int, errorCode: Int, throwable: Throwable?) {
        // Only an ApiServerException with a non-empty errorMsg shows the server text. Anything
        // else, including a null throwable, falls back to defaultErrorRes.
        val error = (throwable as? ApiServerException)?.errorMsg
        if (error.isNullOrEmpty()) {
            TpscPrivacyHelper.showToastRes(pageParams, TpscPrivacyHelper.privacyBusinessHelper.defaultErrorRes)
        } else {
            TpscPrivacyHelper.showToast(pageParams, error)
        }
        // The toast is shown first, then the failure goes on with the error code and host view.
        resultHandler.onFailure(errorCode, pageParams.hostView, throwable)
    }

    open fun onSuccess(oldValue: Int, newValue: Int, response: BaseResponse?) {
        resultHandler.onSuccess(newValue, pageParams.hostView, response)
    }

    open val disabledCount: Int
        get() = 0

    open val count: Int
        get() = 0

    fun showMessage(id: Int) {
        TpscPrivacyHelper.showToastRes(pageParams, id)
    }

    fun showMessageOrRaw(resId: Int, msg: String?) {
        // Same precedence as handleRestriction: a non-empty raw message when privacySetting() is
        // on, otherwise the resource id.
        if (EnvSettings.privacySetting() && !TextUtils.isEmpty(msg)) {
            msg?.let {
                TpscPrivacyHelper.showToast(pageParams, it)
            }
        } else {
            showMessage(resId)
        }
    }
}
