/*
 * Value holder for a queued effect message whose type code and arg2 are fixed on every instance,
 * so two instances differ only in arg1 and arg3.
 */
package app.ui

class QueuedEffect2(
  val arg1: Long,
  val arg3: String
) {
  val messageType: Int = 66667
  val arg2: Long = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is QueuedEffect2) {
      return false
    }
    if (messageType != other.messageType) {
      return false
    }
    if (arg1 != other.arg1) {
      return false
    }
    if (arg2 != other.arg2) {
      return false
    }
    if (arg3 != other.arg3) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The 31-multiplier fold uses the same four fields that equals compares, so equal instances
    // hash alike, and Int overflow simply wraps.
    return ((messageType * 31 + arg1.hashCode()) * 31 + arg2.hashCode()) * 31 + arg3.hashCode()
  }

  override fun toString(): String {
    return "QueuedEffect(messageType=$messageType, arg1=$arg1, arg2=$arg2, arg3=$arg3)"
  }
}
