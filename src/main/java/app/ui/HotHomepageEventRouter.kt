/*
 * Sends DynamicFeatureEvents to both trackers only when the entry source is "homepage_hot": merged
 * params are read under "enter_from", others under "enter_from_merge".
 */
package app.ui

class HotHomepageEventRouter(resolver: ParamResolver) :
  EventMessageListener {
  val paramResolver: (String, String) -> Boolean = resolver
  val trackers = listOf(
    InteractionEventTracker(EventTrackerCallback(this)),
    InteractionSequenceTracker(SequenceTrackerCallback(this))
  )
  override fun onMessage(event: BaseEvent?) {
    if (event !is DynamicFeatureEvent) return
    // 只针对热点流场景生效
    val params = if (event.params.merged) event.params.getValue(
      "enter_from"
    ) else event.params.getValue("enter_from_merge")
    if (params != "homepage_hot") return
    trackers.forEach { t -> event.also { t.onEvent(it) } }
  }
}
