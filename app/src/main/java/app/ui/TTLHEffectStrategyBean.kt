/*
 * Holds a name with two integer settings, level and forceDowngradeToBottom, and compares them
 * field by field.
 */
package app.ui

class TTLHEffectStrategyBean(
  val name: String,
  val level: Int,
  val forceDowngradeToBottom: Int
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TTLHEffectStrategyBean) return false

    if (name != other.name) return false
    if (level != other.level) return false
    if (forceDowngradeToBottom != other.forceDowngradeToBottom) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Int fields are added as their own values: a name hash h with level 2 and flag 1 gives
    // 31*(31*h+2)+1.
    result = 31 * result + level
    result = 31 * result + forceDowngradeToBottom
    return result
  }

  override fun toString(): String {
    return "TTLHEffectStrategyBean(name=$name, level=$level, forceDowngradeToBottom=$forceDowngradeToBottom)"
  }

}
