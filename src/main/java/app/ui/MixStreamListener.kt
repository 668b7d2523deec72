/*
 * Forwards mix-stream data to the remote layout-animation tasks that the manager queued for the
 * same layout key.
 */
package app.ui

class MixStreamListener(
    val manager: LayoutAnimationManager,
) : MixListener {

    override fun onMixStreamData(
        canvas: LinkMicLayoutCanvasResolution,
        extra: LinkMicLayoutSeiContainerInfo,
        streamList: List<MixRegion>,
    ) {
        val layoutKey = extra.layoutId
        val list =
            manager.remoteTasks.filter {
                it.layoutKeyInfo().layoutKey == layoutKey
            }
        // Matching tasks leave the list before they run, so each runs once. Tasks for other keys
        // stay queued. For example, with tasks for "a" and "b" queued, data for "a" runs only the
        // first.
        manager.remoteTasks.removeAll(list)
        Logger.log(
            "LayoutAnimationManager",
            "onMixStreamDataUpdate, layoutKey=$layoutKey, list:${list.map { it.taskId }}"
        )
        list.forEach {
            it.onMixStreamData(canvas, streamList)
        }
    }
}
