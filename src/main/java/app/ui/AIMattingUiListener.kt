/*
 * Turns matting callbacks into events on "event_editing_matting_status", each carrying a
 * MattingEvent whose status code is 0 start, 1 progress, 2 success, 3 finish or 10 error. Success
 * also clears the player source, reports the result to the panel and runs adjustFunction on the
 * matching video slot. Finish and error are posted sticky; cancel does nothing.
 */
package app.ui

class AIMattingUiListener(val controller: MattingPanel) :
    MattingListener {
    override fun onStart(slotId: String?) {
        Logger.d("-----AIMattingManager", "--AIMattingUiController onStart--")
        EditorUtils.postEvent(controller.editor, "event_editing_matting_status", MattingEvent(slotId, 0, progress = 0.0f))
    }

    override fun onProgress(progress: Float?, slotId: String?) {
        Logger.d("-----AIMattingManager", "--AIMattingUiController onProgress--")

        EditorUtils.postEvent(
            controller.editor,
            "event_editing_matting_status",
            MattingEvent(slotId, 1, progress = progress)
        )

        // Preview refreshes on whole multiples of 5 percent after truncation: 0.25 gives 25 and
        // refreshes, 0.349 gives 34 and does not.
        progress?.let {
            val progressText = (it * 100).toInt()
            if (progressText % 5 == 0) {
                controller.editor.getSession()?.getPlaybackController()?.refresh()
            }
        }
    }

    override fun onSuccess(slotId: String?, path: String?, matting: Boolean) {
        Logger.d("-----AIMattingManager", "--AIMattingUiController onSuccess--")
        EditorUtils.postEvent(controller.editor, "event_editing_matting_status", MattingEvent(slotId, 2, matting, -1.0f))
        controller.editor.getPlayer().setSource(null)
        // A blank slotId falls back to the selected node's uuid; with no selection the method
        // returns.
        val nodeId = if (slotId.isNullOrBlank()) {
            (controller.editor.getSelectedNode() ?: return).uuid
        } else {
            slotId
        }
        if (nodeId.isNullOrBlank()) {
            return
        }
        // Success is reported before the slot lookup, so it is sent even when no matching video
        // slot is found.
        controller.updateResult(true, "0", "")
        val track =
            EditorUtils.getModel(controller.editor).getTracks()
                .filter { TrackType.VIDEO == it.LJIJ() }
                .flatMap { it.LJIILLIIL() }.filter { it.LJIILIIL() != null }
                .firstOrNull { it.uuid == nodeId }
        track?.let {
            // As in the manager, the multithreaded setting decides whether perform runs here or is
            // posted to the main thread.
            if (SettingsManager.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                controller.perform { adjustFunction(it, slotId) }
            } else {
                MainThreadHelper.runOnMainThread {
                    controller.perform { adjustFunction(it, slotId) }
                }
            }
        }
    }

    override fun onFinish(slotId: String?) {
        Logger.d("-----AIMattingManager", "--AIMattingUiController onCancel--")
        // Sticky, so subscribers that register later still receive the final status.
        EditorUtils.postEventSticky(
            controller.editor,
            "event_editing_matting_status",
            MattingEvent(slotId, 3, progress = -1.0f)
        )
    }

    override fun onCancel(slotId: String?) {
    }

    override fun onError(slotId: String?, code: String?, msg: String?) {
        Logger.d("-----AIMattingManager", "--AIMattingUiController onError--")
        EditorUtils.postEventSticky(
            controller.editor,
            "event_editing_matting_status",
            MattingEvent(slotId, 10, progress = -1.0f)
        )
        // The error code and message go to the panel unchanged.
        controller.updateResult(false, code, msg)
    }
}
