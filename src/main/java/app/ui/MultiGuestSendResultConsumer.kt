/*
 * Logs a success line when the consumed value equals true, wrapped in trace begin and end markers.
 */
package app.ui

class MultiGuestSendResultConsumer<T> : Consumer<T> {

    val ENABLE: Boolean = true

    override fun accept(t: T) {
        TraceLogger.begin("MultiGuestSendMessageHelper@7d25.sendImPush\$1")
        // Any value other than Boolean true skips the log.
        if (t == true && ENABLE) {
            LogUtil.i("dev_user","send success")
        }
        TraceLogger.end("MultiGuestSendMessageHelper@7d25.sendImPush\$1")
    }

}
