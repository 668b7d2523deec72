/*
 * On a live or player first-frame event, tells StrategyCenterLoader to quit.
 */
package app.ui

class FirstFrameListener3 : EventListener13 {
  public override fun getListenedEvents(): List<String> {
    val array = ArrayList<String>()
    array.add("live_first_render")
    array.add("PlayerCallback_FIRST_FRAME")
    return array
  }

  /**
   * All other event names are ignored.
   */
  public override fun onEvent(source: Any?, event: String?): Unit {
    if ("live_first_render" == event || "PlayerCallback_FIRST_FRAME" ==
        event) {
      StrategyCenterLoader.quit()
    }
  }
}
