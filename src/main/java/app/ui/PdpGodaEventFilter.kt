/*
 * Gives modules bound to a group node a fixed event path. Show events are dropped unless the node
 * has tracking data for them, and events that pass go to the goda manager's notifier.
 */
package app.ui

abstract class PdpGodaEventFilter(scope: SearchTreeEntry, val host: GroupNode) : PdpScopedModule(scope) {
  final override fun handleEvent(event: String, clkArgs: List<*>?, isRnTrack: Boolean?, extra: Map<*, *>?): Boolean {
    if(event == "module_show" || event == "module_show_over"){
      // The elvis return ends the call with false when the host has no track group for this show
      // event, so nothing is sent.
      host.trackData?.groups?.get(event) ?: return false
    }
    return godaLazy.value?.treeManager?.notifier?.trackEvent(event, host, clkArgs, extra, isRnTrack) ?: false
  }
}
