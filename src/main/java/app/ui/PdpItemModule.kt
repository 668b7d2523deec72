/*
 * Extends the goda module with an item module looked up by node id. Display and show-over calls
 * reach both this module and that item module, and the card cache when there is one.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.ItemModuleManager

abstract class PdpItemModule<VO : AbstractPlaceholder, VM : ItemModule<VO>>(scope: SearchTreeEntry, vo: VO, node: ItemNode)
  : PdpGodaModule<VO>(scope, vo = vo, node = node) {

  protected val managerLazy = lazy<ItemModuleManager?> { scope.itemModuleManager() }
  /**
   * The initializer reads managerLazy while the object is being built; the result is null when
   * there is no manager or no entry for node.nodeId.
   */
  protected var module: VM? = managerLazy.value?.modules?.get(node.nodeId) as VM?


  protected val helperLazy = lazy<PdpItemHelper?> { scope.pdpItemHelper() }

  var shown = false

  final override fun onDisplay() {
    super.onDisplay()
    module?.onDisplay()
    cardCache?.onDisplay()
  }

  fun markShowOver(){
    visible = false
    module?.markShowOver()
    cardCache?.let {
      it.visible = false
      // Show-over is reported through the card cache's host module, not through this module's own
      // handleEvent.
      it.hostModule?.handleEvent("module_show_over", null, null, null)
    }
  }
}
