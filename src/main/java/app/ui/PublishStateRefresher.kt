/*
 * Reads the export flag first, false for any non-VideoPublishEditView, then refreshes the host via
 * TaskRunner.
 */
package app.ui

class PublishStateRefresher(@JvmField val host: PhotoEditToolbarScene) : BaseEditTask() {

    override fun refreshPublishState() {
        val isExporting = (host.getEditView() as? VideoPublishEditView)?.isExporting() ?: false
        TaskRunner.execute { host.refreshPublishState(isExporting) }
    }
}
