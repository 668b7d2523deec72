/*
 * Failure holder carrying an optional exception object, null by default.
 */
package app.ui

data class GenericException(val exception: Any? = null) : BindingHolderAt<Any?>()
