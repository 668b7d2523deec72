package app.ui

// Holds no data: all instances are equal and share one hashCode.
class EffectInfo {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EffectInfo) return false

    return true
  }

  /**
   * All instances are equal, so all return the same hash.
   */
  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String {
    return "EffectInfo(effect=null, userList=null)"
  }

}
