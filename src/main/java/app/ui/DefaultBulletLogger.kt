/*
 * Builds its LoggerWrapper lazily from null and bid, so a bid change after the first log is not
 * seen; printLog hands everything to BulletLogUtils.
 */
package app.ui

open class DefaultBulletLogger : BulletLoggable, BulletLoggerOwner {
    var bid = "default_bid"
    val loggerWrapperLazy = lazyFactory.lazy { LoggerWrapper(null, bid) }

    final override val loggerWrapper: LoggerWrapper
        get() = loggerWrapperLazy.value as LoggerWrapper

    final override fun onUnRegister() {
    }

    final override fun printLog(msg: String, level: LogLevel, tag: String) {
        BulletLogUtils.logMessage(this, msg, level, tag)
    }
}
