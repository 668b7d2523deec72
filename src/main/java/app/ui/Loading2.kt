/*
 * Loading state with an optional value. Equality and hash depend only on value, so any two
 * Loading2(null) instances are equal.
 */
package app.ui

class Loading2<T>(val value: T? = null) : ValueHolder9<T?>(value) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Loading2<*>) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "Loading(value=$value)"
  }
}
