/*
 * Drives a profile activity icon from touch-point data. Construction builds a scoped view model
 * from a global owner and subscribes to it, so each data change calls refreshIcon. refreshIcon
 * reads the current icon model and needs activity, tuxIcon and iconController all set. It then
 * either shows the icon with a click handler chosen by the button count or releases it, and
 * finally completes the controller. hasIcon and buttons record what was last bound.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.ProfileActivityButton
import com.bytedance.touchpoint.api.model.ProfileActivityIcon
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.ProfileIconViewModel

class ProfileIconController : BaseBubbleVM() {
    val viewModelLazy: ScopedViewModelLazy<ProfileIconViewModel>
    var tuxIcon: TuxIconConfig? = null
    var activity: Activity? = null
    var hasIcon = false
    var pendingShow = false
    var buttons: List<ProfileActivityButton>? = null
    var iconController: TuxIconController? = null

    companion object {
        init {
            val owner = GlobalViewModelOwner
            ViewModelKeyFactory()
            ViewModelStoreProducers.of(owner)
            ViewModelFactoryProducers.of(owner as? HasDefaultViewModelProviderFactory)
        }
    }

    init {
        val owner = GlobalViewModelOwner
        val viewModelClass = ProfileIconViewModel::class
        // The initial-state mapping passes its argument through unchanged.
        val initialState: (Any?) -> Any? = { it }
        viewModelLazy = ScopedViewModelLazy(
            viewModelClass,
            null,
            ViewModelKeyFactory(),
            ViewModelStoreProducers.of(owner),
            ViewModelFactoryProducers.of(owner as? HasDefaultViewModelProviderFactory),
            initialState,
            null,
            null,
            null
        )
        (viewModelLazy.value as BaseTouchPointDataVM).subscribe(
            DataModelPropertyReference,
            SubscriptionConfigs.defaultConfig()
        ) { refreshIcon() }
    }

    override fun getViewModel(): BaseTouchPointDataVM = viewModelLazy.value as BaseTouchPointDataVM

    fun refreshIcon() {
        val model = TouchPointManager3.instance.getModel(3) as ProfileActivityIcon?

        activity ?: return
        // Until activity, tuxIcon and iconController are all assigned, a refresh does nothing; the
        // next data change tries again.
        val controller = tuxIcon ?: return
        iconController ?: return

        // Any exception thrown while binding is swallowed here, and complete() below is then
        // skipped for that refresh.
        runCatching {
            val showListener = { ProfileIconActions.onIconShown(this, model) }
            // The icon is reset and its show listener replaced on every refresh, so listeners from
            // earlier models do not linger.
            controller.reset()
            controller.onShowListener = showListener
            run bind@{
                if (model != null) {
                    val url = model.iconUrl
                    val profileButtons = model.profileActivityButtons
                    // Both a non-empty icon URL and a non-empty button list are needed; if either
                    // is missing, control falls through to release() below.
                    if (url != null && profileButtons != null && profileButtons.isNotEmpty() && url.isNotEmpty()) {
                        val iconUrl = model.iconUrl
                        val btnList: List<ProfileActivityButton> = model.profileActivityButtons ?: ArrayList()
                        buttons = btnList
                        hasIcon = true

                        if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                            iconController?.show()
                            // For example, one button wires setupSingleRes and two or more buttons
                            // wire setupSecondRes.
                            if (btnList.size == 1) {
                                tuxIcon?.setOnClick { ProfileIconActions.setupSingleRes(this, model, btnList) }
                            } else if (btnList.size > 1) {
                                tuxIcon?.setOnClick { ProfileIconActions.setupSecondRes(this, model, btnList) }
                            } else {
                                iconController?.release()
                                hasIcon = false
                            }
                            iconController?.refresh()
                        }
                        // Leaving the labeled block here skips the release below, so a shown icon
                        // stays shown when complete() runs.
                        return@bind
                    }
                }
                iconController?.release()
            }
            iconController?.complete()
        }
    }
}
