/*
 * Turns invalid-session reports into one log line and one host callback, rate-limited by uptime.
 * It asks its two providers for the uids on every call, so the values are current at notify time.
 */
package app.ui

internal class InvalidSessionNotifier(
    val expectedUidProvider: () -> Long,
    val actualUidProvider: () -> Long,
    val callback: (expectedUid: Long, actualUid: Long) -> Unit,
    val logger: ImLogger,
    val metricsReporter: MetricsReporter2?
) {

    @Volatile
    var lastNotifyTime: Long = 0
    val timeSource: TimeSource = SystemTimeSource2()

    fun notifyInvalidSession(caller: String?) {
        val now = timeSource.uptime()
        // lastNotifyTime starts at 0, so a first call at uptime 3000 is dropped and one at 6000
        // goes through; login resets it to 0.
        if (now - lastNotifyTime < 5000L) return // debounce per-session
        lastNotifyTime = now

        val expected = expectedUidProvider()
        val actual = actualUidProvider()
        logger.logError(
            "InvalidSessionNotifier",
            "[$caller] invalid session access: expectedUid=$expected, actualUid=$actual",
            null
        )

        // Callback failures are logged and swallowed, so checkSession still returns null normally.
        try {
            callback(expected, actual)
        } catch (e: Exception) {
            logger.logError("InvalidSessionNotifier", "onInvalidSessionAccess callback threw: ${e.message}", null)
        }
    }
}
