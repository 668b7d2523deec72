/*
 * Handles the authorization-list response for AuthManagementPage by storing it on the page and
 * then showing either an empty-state fragment or an embedded info fragment for the first
 * authorized app. The response is written to page.response before branching, and the non-empty
 * branch reads the list back from there. The minis service's debug mode is set only in the empty
 * branch. The whole callback runs inside one trace section.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.setting.model.AuthAppInfoListResponse
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppEmptyFragment
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthManagementPage
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel
import com.ss.android.ugc.tiktok.lite.R

class AuthListResponseConsumer<T>(
    private val page: AuthManagementPage,
    private val isDebugMode: Boolean?,
    private val tag: String,
) : Consumer2<T> {

    override fun accept(t: T) {
        TraceLogger.begin("AuthManagementPage@65b0.onViewCreated\$1")
        // A null response is allowed through the cast and is handled by the empty branch below.
        val result = t as AuthAppInfoListResponse?

        page.response = result

        val authorizationList = result?.authorizationList

        // A null response, a null list and a zero-size list all lead to the same empty-state
        // screen.
        if (result == null ||
            authorizationList == null ||
            authorizationList.size == 0
        ) {
            // No items – show empty fragment
            val emptyFragment = AuthAppEmptyFragment()
            val fragmentManager = page.childFragmentManager
            val transaction = fragmentManager.LJIIJ()
            transaction.LJIJ(R.id.b3n, emptyFragment, null)
            transaction.LJIIJ()

            if (isDebugMode == true) {
                val minisService = ServiceManager.get()
                    .getService(IMinisApiService::class.java)
                val activity = page.activity
                val isNightMode = if (activity != null) {
                    ThemeUtils.isNightMode(activity)
                } else {
                    null
                }
                // setDebugMode gets true only when ThemeUtils reports false; a missing activity
                // gives null here, so false is passed.
                val isDark = isNightMode == false
                minisService.setDebugMode(isDark)
            }
        } else {
            // page.response was just set to result, so this is the same list, which is known to be
            // non-empty here.
            val firstItem = page.response?.authorizationList?.let {
                ListProtector.get(it, 0)
            }
            if (firstItem != null) {
                // The view model is read from the lazy for each call; both reads give the same
                // lazily created value.
                val viewModel = page.viewModelLazy.value as AuthListViewModel
                viewModel.selectAuthorizedApp(firstItem, null)
                val viewModel2 = page.viewModelLazy.value as AuthListViewModel
                viewModel2.setEnterParams("", tag)

                val infoFragment = AuthAppInfoFragment()
                infoFragment.isEmbedded = true
                // The page is flagged as having an info page before the fragment is shown.
                page.hasAppInfoPage = true
                page.showFragment(infoFragment)
            }
        }

        // Both branches fall through to here, so the trace section opened at the start is closed
        // once per call.
        TraceLogger.end("AuthManagementPage@65b0.onViewCreated\$1")
    }
}
