package app.ui

/** Singleton holder for channel name mapping. */
object ChannelNameMap {
  /**
   * LinkedHashMap iterates names in insertion order.
   */
  val names: MutableMap<String, String> = LinkedHashMap()
  val mapselectvalue = lazy { mutableMapOf<String, String>() }
}
