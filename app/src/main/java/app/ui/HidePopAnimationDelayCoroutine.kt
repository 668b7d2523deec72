/*
 * Suspends 300 ms inside trace markers; hidePopAnimation calls it on the IO dispatcher between its
 * two view phases.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * Pop 隐藏动画中的 300ms 间隔。
 */
suspend fun hidePopAnimationDelay() {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.hidePopAnimation\$1\$2")
    delay(300L)
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.hidePopAnimation\$1\$2")
}
