/*
 * Event name plus a map of string parameters; two instances are equal when the names match and the
 * maps hold the same entries, whatever their insertion order, because Map equality compares
 * entries.
 */
package app.ui

class StatisticEventData(
  val eventName: String,
  val map: Map<String, String>
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatisticEventData) return false

    if (eventName != other.eventName) return false
    if (map != other.map) return false

    return true
  }

  override fun hashCode(): Int {
    var result = eventName.hashCode()
    result = 31 * result + map.hashCode()
    return result
  }

  override fun toString(): String {
    return "StatisticEventData(eventName=$eventName, map=$map)"
  }
}
