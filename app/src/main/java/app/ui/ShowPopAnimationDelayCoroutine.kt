/*
 * Suspends 200 ms inside trace markers; showPopAnimation calls it on the IO dispatcher between its
 * two view phases.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * Pop 展示动画中的 200ms 间隔。
 */
suspend fun showPopAnimationDelay() {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.showPopAnimation\$1\$2")
    delay(200L)
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.showPopAnimation\$1\$2")
}
