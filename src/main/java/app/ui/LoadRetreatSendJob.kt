/*
 * Waits 100 ms in the calling coroutine, then copies the given load-retreat state into a flat
 * parameter map and logs it as one event.
 */
package app.ui

import kotlinx.coroutines.delay

/** 发送埋点任务 */
class LoadRetreatSendJob(private val state: LoadRetreatState) {

    suspend fun send() {
        delay(100)
        // Values are read after the delay, so updates made in the meantime are included; null
        // strings become empty and exit pages are comma-joined, e.g. [a, b] gives "a,b".
        val params = mapOf(
            "scene" to state.scene,
            "enter" to state.enter,
            "exit" to state.exit,
            "exit_page" to state.exitPages.joinToString(","),
            "exit_from" to (state.exitFrom ?: ""),
            "preload_enter_task_count" to state.preloadEnterTaskCount,
            "preload_exit_priority_task_count" to state.preloadExitPriorityTaskCount,
            "preload_exit_default_task_count" to state.preloadExitDefaultTaskCount,
            "image_detach_count" to state.imageDetachCount,
            "image_update_retreat_count" to state.imageUpdateRetreatCount,
            "image_update_real_count" to state.imageUpdateRealCount,
            "ui_task_cnt" to state.uiTaskCount,
            "discard_ui_task_cnt" to state.discardUiTaskCount,
            "last_page_create_to_start" to state.lastPageCreateToStart,
            "last_page_create_btm" to (state.lastPageCreateBtm ?: ""),
        )
        EventLogger.log("rd_tiktokec_load_retreat_monitor", params)
    }
}
