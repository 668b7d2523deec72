/*
 * Builds a login option menu with at most two entries. One entry uses the callback and is added
 * only when voice verification is enabled. The other opens a fragment action and is added only
 * when showItem is true. If neither entry applies, nothing is shown. Otherwise the entries are
 * posted to the activity's UI thread in a MenuRunnable.
 */
package app.ui

import app.lambda.ArgClickListener
import app.lambda.FragmentClickListener
import app.lambda.MenuRunnable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS206S0000000_27

internal class LoginMenuUpdater(
    private val fragment: BaseAccountFlowFragment,
    private val showItem: Boolean,
    callback: AFwS206S0000000_27,
    private val textView: TuxTextView,
) : AccountOptionsProvider {
    private val callback: () -> Unit = callback

    override fun showMenu(showProfile: Boolean) {
        val contentView = fragment
        val showItem = showItem
        val callback = callback

        val items = ArrayList<Any>()
        if (AccountFlowUtils.isVoiceVerifyEnabled) {
            items.add(MenuEntry(R.string.byt, ArgClickListener(contentView, callback, 62)))
        }
        if (showItem) {
            items.add(MenuEntry(R.string.km1, FragmentClickListener(contentView, 171)))
        }

        // For example, with voice verification off and showItem false the list is empty and no
        // menu is posted.
        if (items.isEmpty()) return
        fragment.activity?.runOnUiThread(MenuRunnable(fragment, textView, items, 3))
    }
}
