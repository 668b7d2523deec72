/*
 * Handles the result of a panel-info fetch. It turns the returned categories into EditKeyValue
 * pairs stored in the shared ownerIds list, then hands that list to the host. Each outcome is
 * reported to TemplateDependencyReporter with the time elapsed since startTime and the cache flag.
 * A success with no categories and any failure both hide the host's loading indicator.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlin.jvm.internal.AwS570S0100000_8

class PanelInfoFetchListener(
    private val host: EditorTimelineHost,
    private val ownerIds: ArrayList<EditKeyValue>,
    private val startTime: Long,
    private val cache: TemplateCache,
) : IFetchPanelInfoListener {
    override fun onSuccess(o: Any?) {
        // A null result is tolerated: the safe calls below then add nothing, which falls into the
        // empty branch.
        val panelInfo = o as PanelInfoModel?
        if (host.isReleased()) return
        // The caller's list is cleared and refilled in place, so any other holder of ownerIds sees
        // the new categories.
        ownerIds.clear()
        // The time is measured from the caller's start, e.g. a start at 1000 ms and a success at
        // 1450 ms gives 450.
        val duration = System.currentTimeMillis() - startTime
        TemplateDependencyReporter.report(host.editModel(), true, duration, cache.cached)
        panelInfo?.categoryList?.forEach {
            ownerIds.add(EditKeyValue(it.name, it.key))
        }
        if (ownerIds.isNotEmpty()) {
            host.postAction(AwS570S0100000_8(ownerIds, 217))
        } else {
            TemplateDependencyReporter.report(host.editModel(), false, System.currentTimeMillis() - startTime, cache.cached)
            host.hideLoading()
        }
    }

    /**
     * Unlike onSuccess, this does not check host.isReleased() before reporting and hiding the
     * loading indicator.
     */
    override fun onFail(result: ExceptionResult) {
        TemplateDependencyReporter.report(
            host.editModel(),
            false,
            System.currentTimeMillis() - startTime,
            cache.cached
        )
        host.hideLoading()
    }
}
