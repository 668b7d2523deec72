package app.ui

// Holds no data: all instances are equal and hashCode is unsupported.
class EffectInfo {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EffectInfo) return false

    return true
  }

  /**
   * Using an instance as a hash key or set element throws this exception.
   */
  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    return "EffectInfo(effect=null, userList=null)"
  }

}
