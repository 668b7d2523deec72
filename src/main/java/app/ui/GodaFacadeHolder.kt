/*
 * Bundles one page's parsed pieces into a single value: the raw facade, its page, header, footer,
 * body and overlay nodes, the global struct, item, container and extension caches, a required data
 * context and a services map. Only dataContext is non-null; every other part may be absent.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.GlobalStruct
import com.bytedance.goda.v2.model.dto.GodaV2Container
import com.bytedance.goda.v2.model.dto.GodaV2Data
import com.bytedance.goda.v2.model.dto.GodaV2Extension
import com.bytedance.goda.v2.model.dto.GodaV2Facade

data class GodaFacadeHolder(
    val rawFacade: GodaV2Facade?,
    val page: PageNode?,
    val header: GroupNode?,
    val footer: GroupNode?,
    val body: BodyNode?,
    val overLay: GroupNode?,
    val global: GlobalStruct<*>?,
    val itemCache: Map<String, GodaV2Data>?,
    val containerCache: Map<String, GodaV2Container>?,
    val dataContext: GodaV2DataContext,
    val services: Map<String, ServiceNode>?,
    val extensionCache: GodaV2Extension?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; each copy runs
     * LazyFactory.create again with a lambda that returns that copy.
     */
    val lazyState = LazyFactory.create { this }

    /**
     * Prints the twelve constructor values under the label GodaV2PageInfo rather than the class
     * name, and leaves out lazyState.
     */
    override fun toString(): String =
        "GodaV2PageInfo(rawFacade=$rawFacade, page=$page, header=$header, footer=$footer, body=$body, " +
            "overLay=$overLay, global=$global, itemCache=$itemCache, containerCache=$containerCache, " +
            "dataContext=$dataContext, services=$services, extensionCache=$extensionCache)"
}
