/*
 * Pairs the product page view model with a lazily created map of expanded flags keyed by string.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class AboutThisProductState(val pdpViewModel: PdpViewModel) {
  val expandedStates by lazy {
    mutableMapOf<String, Boolean>()
  }
}
