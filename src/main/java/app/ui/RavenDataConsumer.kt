/*
 * Handles each page response from a request stream. It offers the response to an optional
 * interceptor, then either patches the models already built for the page or builds them from the
 * layout. The layout, the page's list data and the last response live in caller-owned reference
 * boxes that persist across calls. Each handled response is pushed to the emitter.
 */
package app.ui

import io.reactivex.FlowableEmitter
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class RavenDataConsumer<T>(
    private val processor: IRavenMaskRequestListener?,
    private val layoutBox: Ref.ObjectRef<Map<String, List<String>>?>,
    private val pageDataBox: Ref.ObjectRef<RavenListData?>,
    private val pageKey: String,
    private val componentsBox: Ref.ObjectRef<ComponentsResponse?>,
    private val emitter: FlowableEmitter<ComponentsResponse>,
) : Consumer<T> {
    override fun accept(t: T) {
        TLog.begin("RavenDataProcessor@25d7.realRequest\$1\$2")
        // The cast throws ClassCastException if the stream delivers anything but a PageResponse.
        val response = t as PageResponse
        val intercept =
            processor?.interceptRequest(response)

        RavenLog.logDebug("RavenDataProcessor") { "realRequest: r = $intercept" }
        // A null processor or a null interception result skips the response, so nothing is emitted
        // for it.
        if (intercept != null) {
            // The first intercepted response fixes the layout: its own layout if non-empty, else
            // the shared header map, which is then overwritten with the chosen value.
            if (layoutBox.element == null) {
                layoutBox.element =
                    if (!intercept.page.layout.isNullOrEmpty()) intercept.page.layout else ResponseFactory.headerMap
                ResponseFactory.headerMap = layoutBox.element
            }
        }
        if (intercept != null) {
            if (pageDataBox.element != null) {
                val pageData = pageDataBox.element
                pageData?.let { localData ->
                    intercept.page.nodes?.forEach { (key, _) ->
                        localData.nodeMap[key]?.nodeData?.let { model ->
                            val update = ComponentModelFactory.create(intercept.page, pageKey, model.instanceId, model.nodeType, null)
                            // an update of unknown type keeps the current type
                            model.componentType =
                                if (update.componentType.type != "unknown") update.componentType else model.componentType
                            // Null fields in the update keep the model's current values, so a
                            // partial response changes only what it carries.
                            model.data = update.data ?: model.data
                            model.events = update.events ?: model.events
                            model.dynamicEvents = update.dynamicEvents ?: model.dynamicEvents
                        }
                    }
                }
            } else {
                // No list data yet, so the whole page is built from the layout chosen above.
                pageDataBox.element =
                    ComponentModelFactory.createFromLayout(intercept.page, pageKey, layoutBox.element)
            }
            val resp =
                ComponentsResponse(
                    listData = pageDataBox.element,
                    pageInfo = intercept.page.pageInfo,
                    hasMore = true,
                ).also {
                    it.status_code = intercept.page.status_code
                    it.status_msg = intercept.page.status_msg
                }

            componentsBox.element = resp
            emitter.onNext(resp)
        }
        TLog.end("RavenDataProcessor@25d7.realRequest\$1\$2")
    }
}
