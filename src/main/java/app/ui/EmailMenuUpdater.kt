/*
 * Builds the option list for an email account-flow screen and shows it. A verify item for the
 * email, with "signup" and "normal" as its keys, is added only when voice verification is enabled.
 * The option labeled R.string.d93 is always added. The list is posted to the activity's UI thread
 * in a MenuRunnable.
 */
package app.ui

import app.lambda.FragmentCodeClickListener
import app.lambda.MenuRunnable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS554S0100000_27

internal class EmailMenuUpdater(
    private val fragment: BaseAccountFlowFragment,
    private val email: String,
    callback: AwS554S0100000_27,
    private val textView: TuxTextView,
) : AccountOptionsProvider {
    private val callback: () -> Unit = callback

    override fun showMenu(showProfile: Boolean) {
        val contentView = fragment
        val email = email
        val callback = callback

        val items = ArrayList<Any>()
        if (AccountFlowUtils.isVoiceVerifyEnabled) {
            items.add(AccountFlowUtils.createVerifyItem(contentView, email, "signup", "normal", callback))
        }
        items.add(
            DefaultOptionItem().apply {
                setLabelRes(R.string.d93)
                clickListener = FragmentCodeClickListener(contentView, 273)
            },
        )

        if (items.isEmpty()) return
        // If the fragment has no activity, nothing runs and no menu appears.
        fragment.activity?.runOnUiThread(MenuRunnable(fragment, textView, items, 13))
    }
}
