/*
 * After a 100 ms delay, marks the shot as coming from the record button and clears the entry
 * method that the effect set.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun photoModeRecordCoroutine(statusHandler: AigcStatusHandler) {
    delay(100L)
    statusHandler.context.shootMethod = "record_button"
    statusHandler.context.creativeModel.recordEffectModel.enterMethodFromEffect = null
}
