/*
 * LoadState74 subclass carrying an error; toString prints it as Error(e=...).
 */
package app.ui

data class ErrorState16(val error: Throwable) : LoadState74() {
    override fun toString(): String = "Error(e=$error)"
}
