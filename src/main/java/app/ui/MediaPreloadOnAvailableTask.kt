/*
 * Finds the latest message for the manager's id. If it has a play attachment with a non-empty URL
 * list, a camera aweme built from it is bound; otherwise it returns early.
 */
package app.ui

class MediaPreloadOnAvailableTask(private val manager: MediaAvailableInfo) {

    fun run() {

        val m = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
            .getLatestMessage(manager.messageId) ?: return
        // Only the first attachment whose displayType is "play" is checked.
        val playDisplayAttachment = m.attachments.firstOrNull { it.displayType == "play" } ?: return
        playDisplayAttachment.mediaUrlStruct?.url_list?.takeIf { ListUtils.isNotEmpty(it) } ?: return
        CameraBridgeHolder.get()?.let { bridgeApi ->
            val camera = bridgeApi.getCameraAweme(m, null)
            bridgeApi.bindCameraAweme(camera)
        }
    }

}
