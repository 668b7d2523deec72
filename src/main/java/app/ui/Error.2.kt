/*
 * Wraps a payload as a BindingHolderAt. SendMessageCoroutine2 treats it as a failed send.
 */
package app.ui

data class Error<T>(
    val data: T
) : BindingHolderAt<T>()
