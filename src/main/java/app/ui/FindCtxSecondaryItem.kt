/*
 * A settings switch row whose params begin with FindCtxViewModel.isSyncEnabled, or false when
 * getViewModel returns null. Its params carry two string resources read through the lazily created
 * Context, and it builds no description. A click clears the disposable bag and passes the page and
 * the item's enabled state to FindCtxSettingHelper.openSecondary.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.setting.page.BasePage
import com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS25S0010000_12
import kotlin.jvm.internal.AwS539S0100000_12

class FindCtxSecondaryItem(val page: BasePage) : ItemSwitchUnit(null), View.OnClickListener {
    val contextLazy = LazyFactory2.create(AwS539S0100000_12(this, 1663))
    val disposables = DisposableBag()

    override fun setCollapsed(collapsed: Boolean) {
        updateItem(AwS25S0010000_12(collapsed, 40))
    }

    override fun buildAuthParams(): AdAuthParams {
        val viewModel: FindCtxViewModel? = FindCtxSettingHelper.getViewModel()
        val v = if (viewModel != null) viewModel.isSyncEnabled() else false
        val string = (contextLazy.value as Context).getString(R.string.s8t)
        val string2 = (contextLazy.value as Context).getString(R.string.t_u)
        // string2 fills the eighth slot, where the primary row passes null, while the last slot
        // stays null.
        val adAuthParams = AdAuthParams(
            v, string, this, false, null, this, null, string2, false, false, false, null
        )
        return adAuthParams
    }

    override fun onViewDetachedFromWindow() {
        disposables.clear()
    }

    override fun onClick(v: View) {
        disposables.clear()
        val context = contextLazy.value as Context
        val page = page
        val adAuthParams = item as AdAuthParams
        val enabled = adAuthParams.isEnabled()
        FindCtxSettingHelper.openSecondary(context, page, enabled)
    }
}
