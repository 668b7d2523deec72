/*
 * Shows or hides a banner on a direct-message settings page according to the page's tag, a
 * dependency service flag and a stored restriction. bindPage records the tag and onViewCreated
 * keeps the root view and draws. setSections redraws only while that view is held, and
 * onDestroyView drops it, so no refresh runs after destruction. ChatSettingsStore.bindBanner does
 * the actual binding.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

class DMNotificationBannerPresenter : PageController2 {
    var pageTag: String? = null
    private var rootView: View? = null

    override fun onDestroyView() {
        rootView = null
    }

    override fun bindPage(invokerView: PageConfig7?, savedInstanceState: Bundle?, extraArgs: Bundle?) {
        pageTag = invokerView?.pageName
    }

    override fun onViewCreated(view: View) {
        rootView = view
        refresh(view)
    }

    override fun setSections(sections: List<ComponentSection>) {
        rootView?.let { refresh(it) }
    }

    /**
     * Returns early without changes if any of the three views is missing. For the two notification
     * tags, the service flag alone is enough to show the banner. Otherwise the restriction for the
     * matching key must have tipsType 7, and any other tag is given a locally built default item
     * instead of a looked-up one.
     */
    fun refresh(view: View) {
        val root = view.findViewById<View>(R.id.xjy) ?: return
        val link = view.findViewById<TuxTextView>(R.id.j_7) ?: return
        val dot = view.findViewById<View>(R.id.dq0) ?: return

        val isNotifPage = pageTag == "dm_potential_connection" || pageTag == "dm_others"
        val isPriv = isNotifPage && pluggableSpi(IPrivacySettingsDepService::class.java).let { it?.isBannerShown() ?: false }

        if (isNotifPage && isPriv) {
            ChatSettingsStore.bindBanner(view, root, link, dot)
            return
        }

        val item: PrivacySettingsRestrictionItem? = when (pageTag) {
            "dm_potential_connection" -> PrivacySettingsRepository.getRestriction(0, "dm_setting_potential_connection")
            "dm_others" -> PrivacySettingsRepository.getRestriction(0, "dm_setting_others")
            else -> PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null)
        }
        if (item == null || item.tipsType != 7) {
            ViewUtils5.setVisibility(View.GONE, root)
            return
        }
        ChatSettingsStore.bindBanner(view, root, link, dot)
    }
}
