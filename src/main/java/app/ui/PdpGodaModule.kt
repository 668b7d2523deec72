/*
 * Base for modules that pair a placeholder value object with an item node and get a view model,
 * page state and goda manager from the scope lazily. Display runs the prepare hook, marks the
 * module visible and forwards to an optional card cache. Events are filtered on the node's
 * tracking data before they reach the notifier.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2

abstract class PdpGodaModule<VO : AbstractPlaceholder>(
  scope: SearchTreeEntry,
  var vo: VO,
  var node: ItemNode
) : PdpScopedModule(scope) {

  protected val viewModelLazy = lazy<PdpViewModel?> { scope.provideParentViewModelByDIService() }
  protected val pageStateLazy = lazy<PageStateContext?> { scope.pageStateContext() }
  /**
   * This resolves the same way as the inherited godaLazy but is held as a separate lazy.
   */
  protected val godaManagerLazy = lazy<SeaGodaManagerV2?> { scope.godaManager() as? SeaGodaManagerV2 }

  protected var cardCache: CardCache? = null

  /**
   * onPrepare runs before visible is set, so an override sees the value visible had before this
   * call.
   */
  open fun onDisplay() {
    onPrepare()
    visible = true
    cardCache?.onDisplay()
    visible = true
  }

  /**
   * Same filter as the group-node variant, but keyed on this module's item node; a show event with
   * no matching track group returns false.
   */
  final override fun handleEvent(event: String, clkArgs: List<*>?, isRnTrack: Boolean?, extra: Map<*, *>?): Boolean {
    if(event == "module_show" || event == "module_show_over"){
      node.trackData?.groups?.get(event) ?: return false
    }
    return godaManagerLazy.value?.treeManager?.notifier?.trackEvent(event, node, clkArgs, extra, isRnTrack) ?: false
  }


}
