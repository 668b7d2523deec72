/*
 * A settings switch row whose params begin with FindCtxViewModel.isContactChecked, or false when
 * getViewModel returns null. buildAuthParams pairs that value with a string resource and a
 * description from FindCtxSettingHelper, both built from the lazily created Context. onClick
 * clears the disposable bag and passes the page and the current item's enabled state to
 * FindCtxSettingHelper.openPrimary.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.setting.page.BasePage
import com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS539S0100000_12

class FindCtxPrimaryItem(val page: BasePage) : ItemSwitchUnit(null), View.OnClickListener {
    val disposables = DisposableBag()
    val contextLazy = LazyFactory2.create(AwS539S0100000_12(this, 1662))

    override fun buildAuthParams(): AdAuthParams {
        val viewModel: FindCtxViewModel? = FindCtxSettingHelper.getViewModel()
        val v = if (viewModel != null) viewModel.isContactChecked() else false
        val string = (contextLazy.value as Context).getString(R.string.tce)
        val context = contextLazy.value as Context
        return AdAuthParams(
            v, string, this, false, null, this, null, null, false, false, false,
            FindCtxSettingHelper.buildDescription(context)
        )
    }

    override fun onViewDetachedFromWindow() {
        disposables.clear()
    }

    override fun onClick(v: View) {
        disposables.clear()
        val context = contextLazy.value as Context
        val page = page
        // The cast throws if item is not an AdAuthParams.
        val adAuthParams = item as AdAuthParams
        val enabled = adAuthParams.isEnabled()
        FindCtxSettingHelper.openPrimary(context, page, enabled)
    }
}
