/*
 * Wraps a value of type T as a BindingHolderAt subtype.
 */
package app.ui

data class Loading<T>(
    val data: T
) : BindingHolderAt<T>()
