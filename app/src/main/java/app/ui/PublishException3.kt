/*
 * Runtime exception with a mutable errorCode (default Int.MIN_VALUE); optMessage returns the given
 * fallback when message is null.
 */
package app.ui

open class PublishException3 @JvmOverloads constructor(override val message: String? = null, override val cause: Throwable? = null) : RuntimeException() {

    var errorCode: Int = Int.MIN_VALUE

    fun optMessage(optMessage: String = ""): String {
        return this.message ?: optMessage
    }
}
