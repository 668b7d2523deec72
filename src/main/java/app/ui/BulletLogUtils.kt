/*
 * Prefixes a message with a tag and hands it to the owner's custom logger when one is set,
 * otherwise to Android's Log under "bullet" at the method matching the level.
 */
package app.ui

import android.util.Log
import kotlin.Unit

object BulletLogUtils {
    @JvmStatic
    fun logMessage(logger: BulletLoggerOwner, msg: String, level: LogLevel, tag: String) {
        runCatching {
            val customLogger = logger.loggerWrapper.customLogger
            val loggerTag = logger.loggerWrapper.tag
            // An explicit tag beats the wrapper's tag: tag "net" with msg "ok" gives "[net] ok",
            // and with both tags empty the message is used bare.
            val context = if (tag.isNotEmpty()) "[${tag}] $msg" else if (loggerTag.isNotEmpty()) "[${loggerTag}] $msg" else msg
            if (customLogger != null) {
                customLogger.onLog()
            } else {
                when (level) {
                    LogLevel.E -> Log.e("bullet", "${context}onLog: ")
                    LogLevel.W -> Log.w("bullet", "${context}onLog: ")
                    LogLevel.D -> Log.d("bullet", "${context}onLog: ")
                    else -> Log.i("bullet", "${context}onLog: ")
                }
            }
        }
    }
}
