/*
 * Watches the scroll state's in-progress flag as a flow and hands each value to a
 * ChannelScrollCollector. The collector also gets the channel list, pointer scope, density holder
 * and the caller's coroutine scope.
 */
package app.ui

internal class ChannelContainerCoroutine(
        private val stateHolder: ScrollState10,
        private val channelList: ItemList7<LoginItem>,
        private val pointerScope: PointerDensityScope,
        private val density: MutableValueHolder<DensityValue>,
): suspend (CoroutineScope2) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope2) {
    TraceLogger.beginSection("ComposeLoginChannelColumnKt@5bbb.ChannelContainer\$2\$2\$1")
            // The flow re-reads IsScrollInProgress whenever that state changes.
            val kx = StateFactory9.createFlow { stateHolder.IsScrollInProgress }
      kx.collectFlow(ChannelScrollCollector(channelList, stateHolder, pointerScope, scope, density))
    // Reached only once collectFlow returns.
    TraceLogger.endSection("ComposeLoginChannelColumnKt@5bbb.ChannelContainer\$2\$2\$1")
  }
}
