/*
 * Builds the login-method menu for an account. A verify item is added when voice verification is
 * enabled. Up to three more options are added only while the fragment's login gate is off: SMS,
 * option 272, and a profile item. Each of these has its own condition. The finished list is posted
 * to the activity's UI thread, and nothing is posted when the list is empty.
 */
package app.ui

import app.lambda.FragmentCodeClickListener
import app.lambda.FragmentStringClickListener
import app.lambda.MenuRunnable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

internal class LoginMethodMenuUpdater(
    private val fragment: BaseAccountFlowFragment,
    private val account: String,
    private val callback: () -> Unit,
    private val textView: TuxTextView,
) : AccountOptionsProvider {
    override fun showMenu(showProfile: Boolean) {
        val contentView = fragment
        val account = account
        val callback = callback

        val items = ArrayList<Any>()
        if (AccountFlowUtils.isVoiceVerifyEnabled) {
            // The verify item uses this fragment's own flowKey and flowSubKey.
            items.add(AccountFlowUtils.createVerifyItem(contentView, account, contentView.flowKey, contentView.flowSubKey, callback))
        }
        // While the login gate is enabled, the verify item is the only entry that can appear.
        if (!contentView.isLoginGateEnabled.value) {
            // The listener for this option receives the account string.
            if (!AccountFlowUtils.isSmsBlocked) {
                items.add(
                    DefaultOptionItem().apply {
                        setLabelRes(R.string.bys)
                        clickListener = FragmentStringClickListener(contentView, account, 1)
                    },
                )
            }
            val service = pluggableSpi(IAccountLoginMethodsService::class.java)
            // Added when the login-methods service is missing, reports its method as disabled, or
            // reports it as hidden.
            if (service == null || !service.isMethodEnabled() || service.isMethodHidden()) {
                items.add(
                    DefaultOptionItem().apply {
                        setLabelRes(R.string.k1k)
                        clickListener = FragmentCodeClickListener(contentView, 272)
                    },
                )
            }
            if (FlexibleGroup2Utils.isListedInFirstSet()) {
                // Without a context, for example when the fragment is detached, the profile item
                // is skipped.
                contentView.context?.let {
                    items.add(AccountFlowUtils.createProfileItem(it, contentView.flowKey, true))
                }
            }
        }

        // For example, with verification off and the gate on, the list is empty and no menu is
        // shown.
        if (items.isEmpty()) return
        fragment.activity?.runOnUiThread(MenuRunnable(fragment, textView, items, 2))
    }
}
