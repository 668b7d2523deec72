/*
 * Key type that carries no fields: equals treats any two instances of the class as equal, and
 * toString always returns the same fixed text.
 */
package app.ui

// Cannot be instantiated: the constructor always throws.
class FcpStandardTemplateCacheKey {

  constructor() {
    throw NullPointerException()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FcpStandardTemplateCacheKey) return false

    return true
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    return "FcpStandardTemplateCacheKey(renderType=null, templateType=0)"
  }

}
