/*
 * Helper for debug checks and error reporting used by the animation code. isDebugMode asks the
 * host's debug flag whether a failed check throws at once or is reported. In debug mode assertTrue
 * and reportError throw IllegalStateException. Otherwise they join the message and throwable text
 * through buildMessage and throwableToString, pass the result to the host's ensureNotReachHere,
 * and send an error event with the caller's params. reportNotReach only forwards to the host and
 * never throws.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.widget.Toast

object AnimationLogger {
    private var cachedDebug = false
    private var hasCachedDebug = false

    /**
     * When the DebugModeCacheConfig flag is off, the host is asked on every call. When it is on,
     * the first answer is kept for the life of the process. A missing host counts as not debug.
     */
    fun isDebugMode(): Boolean {
        if (!(DebugModeCacheConfig.lazyValue.value as Boolean)) {
            return ImageCacheRegistry.host?.isDebug() ?: false
        } else if (hasCachedDebug) {
            return cachedDebug
        } else {
            val result = ImageCacheRegistry.host?.isDebug() ?: false
            cachedDebug = result
            hasCachedDebug = true
            return result
        }
    }

    /**
     * Checked only in debug mode, by comparing the calling thread's looper with the main looper;
     * release builds skip the check.
     */
    fun assertMainThread() {
        if (isDebugMode()) {
            val isMainThread = if (Looper.getMainLooper() == Looper.myLooper()) true else false
            if (!isMainThread) {
                throw IllegalStateException("必须执行在主线程")
            }
        }
    }

    /**
     * Never throws: null input, or any failure while formatting, gives an empty string. For a
     * throwable with message "boom" and no cause, the steps append "msg: boom", "_", "_", then
     * "_trace: " followed by at most 1024 characters of formatStackTrace.
     */
    fun throwableToString(ex: Throwable?): String {
        return if (ex == null) {
            ""
        } else {
            try {
                val buffer = StringBuilder()
                val msgLen = ex.message ?: ""
                if (msgLen.isNotEmpty()) {
                    buffer.append("msg: ${ex.message}")
                }
                val bufferLength = buffer.length > 0
                if (bufferLength) {
                    buffer.append("_")
                }
                val existCause = ex.cause != null
                if (existCause) {
                    buffer.append("cause: ${ex.cause?.message}")
                }

                if (bufferLength || existCause) {
                    buffer.append("_")
                }
                buffer.append("_trace: ${ex.formatStackTrace.take(1024)}")
                buffer.toString()
            } catch (e: Throwable) {
                ""
            }
        }
    }

    /**
     * Parts are joined with "_" only when both are present; both null gives an empty string.
     */
    private fun buildMessage(message: String?, ex: Throwable?): String {
        val sb = StringBuilder()
        if (message != null) {
            sb.append(message)
        }
        if (ex != null) {
            if (sb.isNotEmpty()) {
                sb.append("_")
            }
            sb.append(throwableToString(ex))
        }
        return sb.toString()
    }

    fun assertTrue(
        bool: Boolean,
        ex: Throwable? = null,
        lazyMsg: (() -> String)? = null,
        params: Map<String, Any?> = emptyMap()
    ) {
        if (!bool) {
            if (isDebugMode()) {
                throw IllegalStateException(lazyMsg?.invoke(), ex)
            } else if (lazyMsg != null || ex != null) {
                val finalMsg = buildMessage(lazyMsg?.invoke(), ex)
                ImageCacheRegistry.host?.ensureNotReachHere(finalMsg)
                val errorEvent = MynaSdkErrorEvent(ErrorType13.ASSERT, 100, finalMsg, null, 16)
                errorEvent.send(params)
            }
        }
    }

    fun reportError(
        ex: Throwable? = null,
        lazyMsg: (() -> String)? = null,
        params: Map<String, Any?> = emptyMap()
    ) {
        if (isDebugMode()) {
            throw IllegalStateException(lazyMsg?.invoke(), ex)
        } else if (lazyMsg != null || ex != null) {
            val finalMsg = buildMessage(lazyMsg?.invoke(), ex)
            ImageCacheRegistry.host?.ensureNotReachHere(finalMsg)
            val errorEvent = MynaSdkErrorEvent(ErrorType13.ASSERT, 100, finalMsg, null, 16)
            errorEvent.send(params)
        }
    }

    fun showToast(context: Context, message: String?) {
        if (isDebugMode() && !message.isNullOrEmpty()) {
            // Duration 0 is Toast.LENGTH_SHORT, and toasts appear only in debug mode.
            Toast.makeText(context, message, 0).show()
        }
    }

    fun reportNotReach(ex: Throwable? = null, lazyMsg: String? = null) {
        if (lazyMsg != null || ex != null) {
            val finalMsg = buildMessage(lazyMsg, ex)
            ImageCacheRegistry.host?.ensureNotReachHere(finalMsg)
        }
    }
}
