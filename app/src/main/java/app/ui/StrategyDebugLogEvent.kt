/*
 * Log entry made of a message, a timestamp and an optional tag; equality compares all three, so
 * two entries with the same message but different timestamps are distinct.
 */
package app.ui

class StrategyDebugLogEvent(
  val message: String,
  val timestamp: Long,
  val tag: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StrategyDebugLogEvent) return false

    if (message != other.message) return false
    if (timestamp != other.timestamp) return false
    if (tag != other.tag) return false

    return true
  }

  override fun hashCode(): Int {
    var result = message.hashCode()
    result = 31 * result + timestamp.hashCode()
    // A null tag contributes 0 to the hash, so it can only match another null tag.
    result = 31 * result + (tag?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "StrategyDebugLogEvent(message=$message, timestamp=$timestamp, tag=$tag)"
  }


}
