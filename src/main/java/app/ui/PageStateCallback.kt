/*
 * Forwards page states to the fragment: state 1 reports true, state 2 reports false, and any other
 * state, including null, is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment

class PageStateCallback(val fragment: SeaPdpFragment) : IPageStateContextCallback {
    override fun invoke(source: Any?, state: Any?) {
        if (state == 2) {
            fragment.onPageStateChanged(false)
        } else if (state == 1) {
            fragment.onPageStateChanged(true)
        }
    }
}
