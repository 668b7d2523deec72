/*
 * Waits delaySec seconds, then posts an AnimParam event for the category and tipId to imService,
 * skipping it when imService is null.
 */
package app.ui

import kotlinx.coroutines.delay

class FloatTipAutoDismiss(
    private val delaySec: Long,
    private val category: TipCategory,
    private val tipId: String
) {
    suspend fun execute() {
        delay(delaySec * 1000)
        MessageEventCenter.imService?.onEvent(AnimParam(category, tipId))
    }
}
