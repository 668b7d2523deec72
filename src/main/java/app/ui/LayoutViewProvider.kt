/*
 * Supplies a header view and its plugin; the view is taken from a preloader keyed by layout and
 * activity, and only the first view built in the process is also passed to BoolStore2.post.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22

class LayoutViewProvider : LazyViewHolder2() {

    override fun createView(factory: ExploreViewFactory, config: ViewConfig3): TabHeaderView {
        val inflate = ViewPreloader.obtainView(R.layout.dwo, TuxDialogHelper.findActivity(config.context))
        // The flag lives in the companion, so it is shared by every instance and later calls skip
        // the post.
        if (!firstViewHandled) {
            firstViewHandled = true
            BoolStore2.post(AwS549S0100000_22(inflate, 2771), false)
        }
        return NearbyTabHolder(inflate, config.params)
    }

    override fun createAbility(): HeaderPlugin = NearbyTabFragmentAbility()

    companion object {
        @JvmField
        var firstViewHandled = false
    }
}
