/*
 * Failure state holding an error and an optional value. Equality compares only the error's class,
 * message and stack trace, so value is ignored. hashCode uses the same three fields to stay
 * consistent.
 */
package app.ui

class Failure5<T>(val value: T?, val error: Throwable) : ValueHolder9<T?>(value) {

  constructor(error: Throwable) : this(null, error)

  override fun equals(other: Any?): Boolean {
    if (other !is Failure5<*>) return false

    val otherError = other.error
    return error::class == otherError::class &&
        error.message == otherError.message &&
        error.stackTrace.toList() == otherError.stackTrace.toList()
  }

  override fun hashCode(): Int {
    return arrayOf(error::class, error.message, error.stackTrace.toList()).contentHashCode()
  }

  override fun toString(): String {
    return "Fail(error=$error, value=$value)"
  }
}
