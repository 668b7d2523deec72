/*
 * Shows or hides a create-effect button for a fragment's activity. When show is true and all
 * availability, layout, block and login checks pass, it inflates the button's ViewStub on first
 * use, wires its clicks and preloads the effect creator; otherwise it hides any earlier button.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import app.ecommerce.clicks.ShortcutClickListener
import app.listeners.CreateEffectClickListener
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.effect.AmeResumePreloadObserver
import com.ss.android.ugc.tiktok.lite.R

class ProfileAmeButtonBinder {

    /**
     * Null until the stub is inflated; later calls reuse it and only toggle its visibility.
     */
    var createEffectButton: View? = null

    fun bindAmeButton(fragment: Fragment, show: Boolean) {
        val activity = fragment.activity ?: return
        // The conditions short-circuit, so the availability check and its caching run only when
        // show is true.
        if (show &&
            EffectCreatorAbUtil.isEffectCreatorAvailable() &&
            CompactLayoutSwitch.isEnabled() &&
            !UserUtils.isBlocked() &&
            ServiceLocator31.getAccountService().isLogin
        ) {
            val stubView = activity.findViewById<ViewStub>(
                R.id.view_stub_create_effect_button
            )
            // A ViewStub leaves its parent once inflated, so this is true only before the first
            // inflation. Afterwards it is false whether or not the stub is still found, and wiring
            // is skipped.
            val inflated = stubView != null && stubView.parent != null
            if (inflated) {
                createEffectButton = stubView?.inflate()
                val createButton = createEffectButton?.findViewById<View>(
                    R.id.evc
                )
                val askAIButton = createEffectButton?.findViewById<View>(
                    R.id.euy
                )

                val createListener = CreateEffectClickListener(activity, 23)
                ViewUtils5.bindClick(
                    ShortcutClickListener(createListener, 0),
                    createButton
                )
                askAIButton?.let {
                    // The AI button is shown only when both the settings flag and AmeFeatureGate
                    // are on, and is hidden otherwise.
                    if (SettingsManager2.getPrimaryProvider().getBoolean(
                            31744,
                            "ame_enable_profile_ai_btn",
                            true,
                            false
                        ) && AmeFeatureGate.isEnabled()
                    ) {
                        ViewUtils.showView(it)
                        ViewUtils5.bindClick(
                            ShortcutClickListener(activity, 1),
                            it
                        )
                    } else {
                        ViewUtils.hideView(it)
                    }
                }
            }

            createEffectButton?.let {
                ViewUtils.showView(it)
            }

            // The first inflation attaches the resume preload observer once. Later calls preload
            // at once through the plugin service, if present, and show the profile tab.
            if (inflated) {
                fragment.lifecycle.addObserver(
                    AmeResumePreloadObserver(activity)
                )
            } else {
                pluggableSpi(IEffectCreatorService::class.java)
                    ?.apply {
                        preloadService()?.preload()
                        preloadService()?.presenter?.showTab(
                            PreloadScene.PROFILE_AME_EFFECT_TAB
                        )
                    }
            }
        } else {
            createEffectButton?.let {
                ViewUtils.hideView(it)
            }
        }
    }
}
